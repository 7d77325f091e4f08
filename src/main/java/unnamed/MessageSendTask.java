/*
 * Sends the typed message on a worker thread. It builds the WsMsgAdd URL from the base URL, the
 * list view's query parameters, the encoded input text and the common parameters, then requests it
 * through HttpClient. The outcome is posted to the list view's handler as an error or success
 * runnable, which reach the list view through the holder field.
 */
package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {
	final HistoryHolder holder;

	public MessageSendTask(HistoryHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(holder.view);
			String params = WeShopMessageHistroyListView.getParams(holder.view).query;
			String message = WeShopMessageHistroyListView.getInputBox(holder.view).getMessage();
			// The message is read from the input box on this worker thread. It is encoded with the
			// platform default charset, since no charset is given.
			String url = UrlBuilder.baseUrl(activity, "") + "/weshop/user/WsMsgAdd." + UrlBuilder.extension + "?" + params + "&Msg=" + URLEncoder.encode(message) + UrlBuilder.commonParams(activity);

			MessageSendResponse result = new MessageSendResponse(HttpClient.request(activity, url, 0, true, false));
			if (!result.status.success) {
				WeShopMessageHistroyListView.getHandler(holder.view).post(new MessageSendErrorRunnable(this, result));
			} else {
				WeShopMessageHistroyListView.getHandler(holder.view).post(new MessageSendSuccessRunnable(this, result));
			}
		} catch (Exception ex) {
			// An exception is only logged; no message is shown and the input text stays.
			ex.printStackTrace();
		}
	}
}
