/*
 * When the avatar is tapped, builds a content-page action for the message sender and launches it
 * from the adapter's activity.
 */
package unnamed;

import android.view.View;

/** A chat message's avatar: opens the person page of its sender. */
final class AvatarClickListener implements View.OnClickListener {
	private HistoryAdapter adapter;
	private HistoryMessage message;

	AvatarClickListener(HistoryAdapter adapter, HistoryMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.CONTENT_PAGE;
		item.pageType = 301;
		// The sender goes in as a parameter, so user 42 gives "Uid=42".
		item.actionParam = "Uid=" + message.userId;
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
