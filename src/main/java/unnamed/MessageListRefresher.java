/*
 * Runs on the UI thread once a page of latest messages has been loaded into the view. It hides the
 * loading view and appends the page's items to the view's message list. For pages after the first
 * it only notifies the existing adapter; for page 1 it builds a new MessageLastAdapter over the
 * list and sets it on the list view.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageLastListView;

import java.util.List;
import android.view.View;

public final class MessageListRefresher implements Runnable {
	private WeShopMessageLastListView view;

	public MessageListRefresher(WeShopMessageLastListView wsmllView) {
		this.view = wsmllView;
	}

	@Override
	public final void run() {
		// The loading view is hidden even when the page brings no items.
		WeShopMessageLastListView.getLoadingView(this.view).setVisibility(View.GONE);
		// A page with no items leaves the list and the adapter untouched.
		if (WeShopMessageLastListView.getMessageResult(this.view).items.size() > 0) {
			for (MessageItem mi : (List<MessageItem>) WeShopMessageLastListView.getMessageResult(this.view).items)
				WeShopMessageLastListView.getMessageList(this.view).add(mi);
			if (WeShopMessageLastListView.getPageIndex(this.view) > 1) {
				WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
			} else {
				WeShopMessageLastListView.setAdapter(this.view, new MessageLastAdapter(this.view, WeShopMessageLastListView.getActivity(this.view),WeShopMessageLastListView.getListOptions(this.view), WeShopMessageLastListView.getMessageList(this.view)));
				WeShopMessageLastListView.getListView(this.view)
						.setAdapter(WeShopMessageLastListView.getAdapter(this.view));
			}
		}
	}
}
