/*
 * Appends a sent message to the end of the chat history on the UI thread, then clears the input
 * box. The message's time label is hidden when it falls within 20 minutes of the previous
 * message's time, held in lastTime. If no adapter exists yet, one is created for the list;
 * otherwise the adapter is refreshed and the list scrolls to the new last row.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageSendSuccessRunnable implements Runnable {
	private MessageSendTask sender;

	private MessageSendResponse result;

	MessageSendSuccessRunnable(MessageSendTask sender, MessageSendResponse result) {
		this.sender = sender;
		this.result = result;
	}

	@Override
	public final void run() {
		try {
			// With no previous time, the value stays 0, so the gap is huge and the label is always
			// shown.
			long lastTime = 0;
			if (WeShopMessageHistroyListView.getLastTime(sender.holder.view) != null && !WeShopMessageHistroyListView.getLastTime(sender.holder.view).equals("")) {
				lastTime = WeShopMessageHistroyListView.getDateFormat(sender.holder.view).parse(WeShopMessageHistroyListView.getLastTime(sender.holder.view)).getTime();
			}
			long currentTime = WeShopMessageHistroyListView.getDateFormat(sender.holder.view).parse(result.message.time).getTime();
			// E.g. a last time of 10:00 and a new time of 10:12 give 12 minutes, which blanks the
			// label; 10:25 gives 25, which keeps it.
			long interval = (currentTime - lastTime) / 1000 / 60;
			// Updated even when the label is blanked, so the gap is measured from the previous
			// message, not the last visible label.
			WeShopMessageHistroyListView.setLastTime(sender.holder.view, result.message.time);
			if (interval < 20) {
				result.message.time = "";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The message goes to the end because the list runs oldest to newest, top to bottom.
		WeShopMessageHistroyListView.getMessages(sender.holder.view).add(result.message);
		// 创建消息列表适配器
		if (sender.holder.view.adapter == null) {
			sender.holder.view.adapter = new HistoryAdapter(sender.holder.view, WeShopMessageHistroyListView.getActivity(sender.holder.view), WeShopMessageHistroyListView.getMessages(sender.holder.view));
			WeShopMessageHistroyListView.getListView(sender.holder.view).setAdapter(sender.holder.view.adapter);
		} else { // 刷新适配器
			sender.holder.view.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(sender.holder.view).setSelection(WeShopMessageHistroyListView.getMessages(sender.holder.view).size() - 1);
		}
		WeShopMessageHistroyListView.getInputBox(sender.holder.view).setMessage("");
	}

}
