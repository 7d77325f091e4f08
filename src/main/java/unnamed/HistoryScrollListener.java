/*
 * Pages the chat history backwards from scroll events, starting the shared load task on a new
 * thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 历史消息列表滚动监听
 * 
 */
public final class HistoryScrollListener implements android.widget.AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView listView;

	/**
	 * 历史消息列表滚动监听
	 */
	public HistoryScrollListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	/**
	 * 滚动到顶部时加载下一页
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// The page is advanced before the task starts because the task reads it to choose which
		// page to fetch; a failed load steps it back.
		if (WeShopMessageHistroyListView.getPage(listView) < WeShopMessageHistroyListView.getMaxPage(listView) && !WeShopMessageHistroyListView.isLoading(listView) && firstVisible == 0) {
			WeShopMessageHistroyListView.incrementPage(listView);
			new Thread(WeShopMessageHistroyListView.getLoadTask(listView)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
