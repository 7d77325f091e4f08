/*
 * Merges a freshly loaded history page into the shared message list and rebinds the list, so it
 * must run on the UI thread. It removes the old "more" row at the top, then inserts each response
 * message at the front. Times within 20 minutes of the server time are blanked. A new "more" row
 * is added when more pages remain. At the end it clears the loading flag and stores maxPage and
 * the cursor from the response's page info.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

import java.text.ParseException;

/**
 * 历史消息刷新线程
 * 
 */
public final class HistoryRefreshRunnable implements Runnable {
	private WeShopMessageHistroyListView listView;

	public HistoryRefreshRunnable(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// The placeholder is only ever inserted at index 0, so checking the first item is enough
		// to remove it.
		if (WeShopMessageHistroyListView.getMessages(listView).size() > 0 && ((HistoryMessage) WeShopMessageHistroyListView.getMessages(listView).get(0)).messageId == 0) {
			WeShopMessageHistroyListView.getMessages(listView).remove(0);
		}
		if (WeShopMessageHistroyListView.getResponse(listView).messages.size() > 0) {
			// lastTime, set only from the first page, is what MessageSendSuccessRunnable compares
			// a newly sent message against.
			if (WeShopMessageHistroyListView.getPage(listView) == 1) { // 设置游标
				WeShopMessageHistroyListView.setCursor(listView, ((HistoryMessage) WeShopMessageHistroyListView.getResponse(listView).messages.get(0)).time);
				WeShopMessageHistroyListView.setLastTime(listView, ((HistoryMessage) WeShopMessageHistroyListView.getResponse(listView).messages.get(0)).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getResponse(listView).messages.size(); i++) {
				HistoryMessage historyMessage = (HistoryMessage) WeShopMessageHistroyListView.getResponse(listView).messages.get(i);
				try {
					// The server time is parsed again for each message. A parse failure skips the
					// blanking and cursor step for that message but still adds it.
					long serverTime = WeShopMessageHistroyListView.getDateFormat(listView).parse(WeShopMessageHistroyListView.getServerTime(listView)).getTime();
					long selfTime = WeShopMessageHistroyListView.getDateFormat(listView).parse(historyMessage.time).getTime();
					// The gap in minutes, e.g. server 10:30 and message 10:15 give 15, which
					// blanks the label; 10:05 gives 25, which keeps it.
					long timeInterval = (serverTime - selfTime) / 1000 / 60;
					WeShopMessageHistroyListView.setCursor(listView, historyMessage.time);
					if (timeInterval < 20) {
						historyMessage.time = "";
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Each message goes to the front, so a response [A, B, C] leaves the list starting
				// C, B, A.
				WeShopMessageHistroyListView.getMessages(listView).add(0, WeShopMessageHistroyListView.getResponse(listView).messages.get(i));
			}
			// 如果最大页数大于当前页码，说明有更多历史记录，那么,插入“更多”
			if (WeShopMessageHistroyListView.getResponse(listView).pageInfo.maxPage > WeShopMessageHistroyListView.getPage(listView)) {
				// A new HistoryMessage is recognised by the adapter as the "more" row through its
				// messageId of 0.
				HistoryMessage moreItem = new HistoryMessage();
				WeShopMessageHistroyListView.getMessages(listView).add(0, moreItem);
			}
			// For older pages the existing adapter is reused. Selecting index n, where n is the
			// number of new messages, keeps the view near the rows that were on screen; e.g. 10
			// new rows under a placeholder puts the last new row at the top.
			if (WeShopMessageHistroyListView.getPage(listView) > 1) {
				listView.adapter = (HistoryAdapter) WeShopMessageHistroyListView.getListView(listView).getAdapter();
				listView.adapter.items = WeShopMessageHistroyListView.getMessages(listView);
				listView.adapter.notifyDataSetChanged();
				WeShopMessageHistroyListView.getListView(listView).setSelection(WeShopMessageHistroyListView.getResponse(listView).messages.size());
			} else {
				listView.adapter = new HistoryAdapter(listView, WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getMessages(listView));
				WeShopMessageHistroyListView.getListView(listView).setAdapter(listView.adapter);
				// On the first page the list jumps to the end, where the newest messages are.
				WeShopMessageHistroyListView.getListView(listView).setSelection(listView.adapter.getCount());
			}
		}
		// Cleared even when the response held no messages, so scrolling can trigger another load.
		WeShopMessageHistroyListView.setLoading(listView, false);
		WeShopMessageHistroyListView.setMaxPage(listView, WeShopMessageHistroyListView.getResponse(listView).pageInfo.maxPage);
		// The page info's cursor replaces any cursor set from the messages above.
		WeShopMessageHistroyListView.setCursor(listView, WeShopMessageHistroyListView.getResponse(listView).pageInfo.cursor);
	}

}
