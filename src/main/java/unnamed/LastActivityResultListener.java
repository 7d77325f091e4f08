/*
 * Reacts to result 60235 from a started screen by resetting the latest-messages list. It clears
 * the messages, refreshes the adapter so the list shows empty, returns to page 1, and reloads on a
 * new thread. Other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopMessageLastListView;

/**
 * 活动的结果监听回调
 * 
 */
public final class LastActivityResultListener implements ActivityResultCallback {
	private WeShopMessageLastListView listView;

	/**
	 * 活动的结果监听回调
	 */
	public LastActivityResultListener(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			WeShopMessageLastListView.getMessages(listView).clear();
			WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
			WeShopMessageLastListView.setPage(listView, 1);
			new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
		}
	}
}
