/*
 * Pages the latest-messages list forward when it is scrolled to the bottom, showing its footer and
 * running the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopMessageLastListView;

/**
 * 滚动监听
 * 
 * 
 */
public final class LastListScrollListener implements ScrollListener {
	private WeShopMessageLastListView listView;

	/**
	 * 滚动监听
	 */
	public LastListScrollListener(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		// Triggers only when the rows overflow the screen and the last row is visible; e.g. 8
		// visible of 20 with the first at 12 gives 12 + 8 = 20.
		if (visibleCount < totalCount && (firstVisible + visibleCount) == totalCount) {
			if (WeShopMessageLastListView.getPage(listView) < WeShopMessageLastListView.getMaxPage(listView) && (!WeShopMessageLastListView.isLoading(listView))) {
				WeShopMessageLastListView.incrementPage(listView);
				// loading from now on, so the next scroll callbacks start no other load
				WeShopMessageLastListView.setLoading(listView, true);
				WeShopMessageLastListView.getFooter(listView).setVisibility(View.VISIBLE);
				new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
			}
		}
	}
}
