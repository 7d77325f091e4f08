/*
 * Opens ShareActivity to share the app. It sends a bare ActionItem titled with the app's name, and
 * the share text as the description.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.ShareActivity;

/** Shares the app itself: ShareActivity with its name and the share text. */
final class ShareClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	ShareClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// A new ActionItem with only its title set. ShareActivity gets it under "ActionItem", and
		// the same title again under "Title".
		ActionItem item = new ActionItem();
		item.title = adapter.activity.getString(R.string.app_name);
		Intent intent = new Intent(adapter.activity, ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", item.title);
		intent.putExtra("Description", adapter.activity.getString(R.string.share_text));
		adapter.activity.startActivity(intent);
	}
}
