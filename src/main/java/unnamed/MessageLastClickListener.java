package unnamed;

import android.view.View;

/** An inbox row: opens its chat for a result, so that the inbox reloads when the chat closes. */
final class MessageLastClickListener implements View.OnClickListener {
	private MessageLastAdapter adapter;
	private MessageItem message;

	MessageLastClickListener(MessageLastAdapter adapter, MessageItem message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.CHAT;
		item.title = message.title;
		item.actionParam = "&toUID=" + message.sessionId;
		new MessageSendTask2(adapter.activity, item, 1, null, null, null).execute();
	}
}
