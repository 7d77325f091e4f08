package unnamed;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 历史消息加载任务
 * 
 */
public final class HistoryLoadTask implements Runnable {
	final WeShopMessageHistroyListView listView;

	/**
	 * 历史消息加载任务
	 */
	public HistoryLoadTask(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// Set before the request so the scroll listener does not start a second load.
		WeShopMessageHistroyListView.setLoading(listView, true);
		try {
			// Requests 10 messages of the current page and stores the response on the view.
			WeShopMessageHistroyListView.setResponse(listView, ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getParams(listView).query, 10, WeShopMessageHistroyListView.getPage(listView)));
			if (!WeShopMessageHistroyListView.getResponse(listView).status.success) {
				// A response whose status is not success shows its server message, and the page can
				// be loaded again.
				WeShopMessageHistroyListView.setLoading(listView, false);
				WeShopMessageHistroyListView.setPage(listView, WeShopMessageHistroyListView.getPage(listView) - 1);
				WeShopMessageHistroyListView.getHandler(listView).post(new HistoryLoadSuccessRunnable(this));
			} else {
				WeShopMessageHistroyListView.onLoadSuccess(listView);
			}
		} catch (Exception ex) {
			// Cleared so a later scroll can start another load, of the same page.
			WeShopMessageHistroyListView.setLoading(listView, false);
			WeShopMessageHistroyListView.setPage(listView, WeShopMessageHistroyListView.getPage(listView) - 1);
			WeShopMessageHistroyListView.getHandler(listView).post(new HistoryLoadErrorRunnable(this, ex));
		}
	}
}
