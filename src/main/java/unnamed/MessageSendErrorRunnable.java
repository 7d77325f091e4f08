/*
 * Posted when sending a message returns a non-success status, and shows the server's message. The
 * input box is left as typed.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

final class MessageSendErrorRunnable implements Runnable {
	private MessageSendTask sender;

	private MessageSendResponse result;

	MessageSendErrorRunnable(MessageSendTask sender, MessageSendResponse result) {
		this.sender = sender;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView.showMessage(sender.holder.view, WeShopMessageHistroyListView.getActivity(sender.holder.view), result.status.message);
	}

}
