/*
 * Fetches freight for the cart on the thread that runs it and hands the result to the UI thread.
 * The request carries the cart id, the receiver's city id and the receiver id; the reply becomes a
 * CartFreightResult that a posted CartShippingUpdater applies.
 */
package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopOrderCartView;

final class CartShippingTask implements Runnable
{
	final OrderCartResultListener listener;
	private ReceiverInfo receiver;

	CartShippingTask(OrderCartResultListener listener, ReceiverInfo receiver)
	{
		this.listener = listener;
		this.receiver = receiver;
	}

	public final void run()
	{
		try
		{
			BaseActivity baseActivity = WeShopOrderCartView.getActivity(this.listener.view);
			String url = UrlBuilder.baseUrl(baseActivity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlBuilder.extension + "?" + "&cartId=" + WeShopOrderCartView.getCartId(this.listener.view) + "&cityId=" + this.receiver.cityId + "&receiverId=" + WeShopOrderCartView.getReceiverId(this.listener.view) + UrlBuilder.commonParams(baseActivity);
			CartFreightResult result = new CartFreightResult(HttpClient.request(baseActivity, url, 0, true, false));
			WeShopOrderCartView.getUiHandler(this.listener.view).post(new CartShippingUpdater(this, result));
			return;
		}
		catch (Exception exception)
		{
			// Any failure is only logged and nothing is posted, so the shown freight stays as it
			// was.
			exception.printStackTrace();
		}
	}
	
}
