/*
 * Fetches one page of latest messages on a worker thread for the list view's current page and
 * stores the response on the list view. A successful status hands off to onLoadSuccess. A
 * non-success status or an exception clears the loading flag, steps the page back by one, and
 * posts a runnable that shows the message on the UI thread.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageLastListView;

/**
 * 消息加载任务
 * 
 */
public final class LastLoadTask implements Runnable {
	final WeShopMessageLastListView listView;

	/**
	 * 消息加载任务
	 */
	public LastLoadTask(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// Set here as well as in the scroll listener, so a reload started from the result listener
		// is also marked as loading.
		WeShopMessageLastListView.setLoading(listView, true);
		try {
			WeShopMessageLastListView.setResponse(listView, ApiClient.getLastMessages(WeShopMessageLastListView.getActivity(listView), 20, WeShopMessageLastListView.getPage(listView)));
			if (!WeShopMessageLastListView.getResponse(listView).status.success) {
				// the page can be loaded again
				WeShopMessageLastListView.setLoading(listView, false);
				// E.g. a failed page 3 resets the page to 2, so the next bottom scroll requests
				// page 3 again.
				WeShopMessageLastListView.setPage(listView, WeShopMessageLastListView.getPage(listView) - 1);
				WeShopMessageLastListView.getHandler(listView).post(new LastLoadSuccessRunnable(this));
			} else {
				WeShopMessageLastListView.onLoadSuccess(listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Cleared so a later scroll can load the same page again, then the error is posted.
			WeShopMessageLastListView.setLoading(listView, false);
			WeShopMessageLastListView.setPage(listView, WeShopMessageLastListView.getPage(listView) - 1);
			WeShopMessageLastListView.getHandler(listView).post(new LastLoadErrorRunnable(this, e));
		}
	}
}
