package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.CListView;

/**
 * Carries out a row action on the server. Action 402 removes the row; otherwise the list shows
 * the content that the server sends back.
 */
final class ListContext implements Runnable {
	final ActionMenuChoiceListener owner;

	ListContext(ActionMenuChoiceListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		final BaseActivity activity = owner.owner.adapter.activity;
		ActionData data = null;
		try {
			data = ApiClient.doAction(activity, owner.action);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final ResultInfo status = data != null ? data.result : null;
		if (status == null || !status.success) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					ActionLauncher.showFailure(activity, status);
				}
			});
		} else if (owner.action.actionId == 402) {
			activity.runOnUiThread(new RemoveItemTask(this));
		} else if (data.response.content != null) {
			CListView.setReload(owner.owner.adapter.listView, true);
			CListView.setPage(owner.owner.adapter.listView, 1);
			activity.runOnUiThread(new ListRefreshTask(this, data));
		}
	}
}
