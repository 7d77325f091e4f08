/*
 * Runs off the UI thread: fetches one page of items using the list's action, parent id, current
 * page and page size, then posts the result to the UI thread to show it or report failure.
 */
package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.CListView;

/** Loads the list's current page off the UI thread and shows it there. */
public final class ListLoadRunnable implements Runnable {
	private CListView list;

	public ListLoadRunnable(CListView list) {
		this.list = list;
	}

	@Override
	public final void run() {
		final BaseActivity activity = CListView.getActivity(list);
		CListView.setLoading(list, true);
		ItemHolder holder = null;
		try {
			holder = ApiClient.getItemList(activity, CListView.getActionItem(list), CListView.getRequest(list).parentId, CListView.getPage(list), CListView.getListOptions(list).pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null holder, left by a thrown exception, reaches the UI step and is handled there as a
		// failure.
		final ItemHolder result = holder;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (result != null && result.status.success) {
					CListView.showContent(list, activity, result);
				} else {
					CListView.loadFailed(list);
					// When the request threw, the failure message gets a null status.
					ActionLauncher.showFailure(activity, result != null ? result.status : null);
				}
			}
		});
	}
}
