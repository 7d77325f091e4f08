/*
 * Asks the server whether the current order was paid and posts the outcome to the activity's
 * handler, so the follow-up UI work runs on that handler's thread. The order is identified by the
 * activity's tid and tids plus the common URL parameters.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.WeShopPayActivity;

final class OrderCheckTask implements Runnable {
	final OrderCheckListener owner;
	final DialogInterface dialog;
	OrderCheckTask(
			OrderCheckListener owner,
			DialogInterface dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		try {
			//支付完毕之后向服务器查询订单支付状态
			WeShopPayActivity activity = owner.activity;
			long tid = WeShopPayActivity.getTid(owner.activity);
			String tids = WeShopPayActivity.getTids(owner.activity);
			
			String url = UrlBuilder.baseUrl(
					activity,
					"")	+
					"/weshop/order/WsOrderPayCheck." +
					UrlBuilder.extension +
					"?TID="
					+ tid
					+ "&TIDs=" + tids + UrlBuilder.commonParams(activity);
			OrderCheckResponse response = new OrderCheckResponse(HttpClient.request(
					activity,
					url,
					0,
					true, false));
			// Both the request status and the paid flag must be true; otherwise the unpaid path
			// runs.
			if (response.status.success && response.paid) {
				//如果服务器验证成功则显示成功界面,并关闭当前窗口
				
				WeShopPayActivity.getHandler(owner.activity).post(
						new OrderPaidRunnable(this));
			} else {
				WeShopPayActivity.getHandler(owner.activity).post(
						new OrderUnpaidRunnable(this));
				
			}
			
		} catch (Exception e1) {
			// On an exception nothing is posted, so neither follow-up runs and the dialog stays
			// open.
			e1.printStackTrace();
			
		}
	}
}
