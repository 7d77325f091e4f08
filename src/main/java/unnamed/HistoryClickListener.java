/*
 * Opens the notice history as an item list, titled by the first entry of the options array and
 * starting from the last notice id kept in the preferences.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.R;
import android.content.Context;

/** Lists the notices that the app has been brought so far, newest first. */
final class HistoryClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	HistoryClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.ITEM_LIST;
		item.title = adapter.activity.getResources().getStringArray(R.array.options)[0];
		item.pageUrl = "/weshop/app/WsNoticeHistory";
		// When NewLastID was never stored the parameter reads LastID=0; a stored 42 gives
		// LastID=42.
		item.actionParam = "LastID=" + adapter.activity.getSharedPreferences("cn.zhui.client2951893_preferences", Context.MODE_PRIVATE).getLong("NewLastID", 0);
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
