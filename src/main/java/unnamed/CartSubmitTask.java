/*
 * Submits the cart order. It first appends each non-empty seller remark to the view's comment
 * parameters, then builds a WsOrderCartSubmit URL from the cart id, address, zip code, receiver id
 * and order identity, and sends it with HttpClient. On success it sets result code 10009 on the
 * activity and opens either the pay activity or an order-finish page. On failure it posts a
 * CartSubmitErrorTask to the UI handler, and any exception only closes the progress dialog and
 * prints the stack trace.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.WeShopPayActivity;
import cn.zhui.client2951893.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitTask implements Runnable {
	
	final CartSubmitStartTask task;
	CartSubmitTask(CartSubmitStartTask task) {
		this.task =  task;
	}
	
	@Override
	public final void run() {
		try {
			OrderSubmitResult submitResult;
			// Only non-empty remarks are appended, each as "&sellerComment_<type>=<text>" with the
			// text URL-encoded; type 2 with text "hi" gives "&sellerComment_2=hi". A null text throws
			// into the catch below.
			for (int i = 0; i < task.listener.view.remarks.size(); i++) {
				if (!((OrderRemark) task.listener.view.remarks.get(i)).text.equals("")) {
					WeShopOrderCartView.appendCommentParam(
							task.listener.view,
							"&sellerComment_"
									+ ((OrderRemark) task.listener.view.remarks.get(Integer
											.valueOf(i))).type
									+ "="
									+ URLEncoder.encode(((OrderRemark) task.listener.view.remarks.get(Integer
											.valueOf(i))).text, "UTF-8"));
				}
			}
			
			BaseActivity context = WeShopOrderCartView.getActivity(task.listener.view);
			String cartId = WeShopOrderCartView.getCartId(task.listener.view);
			String address = WeShopOrderCartView.getAddress(task.listener.view);
			String zipCode = WeShopOrderCartView.getZipCode(task.listener.view);
			long addressId = WeShopOrderCartView.getReceiverId(task.listener.view);
			String orderIdentity = WeShopOrderCartView.getCart(task.listener.view).orderIdentity;
			String host = UrlBuilder.baseUrl(context, "");
			
			// The query carries CartID, Address, ZipCode, ReceiverId and OrderIdentity in that
			// order, then the stored seller comments, then the common parameters. Only address and
			// zip code pass through the one-argument URLEncoder.encode.
			StringBuilder sb = new StringBuilder(host);
			sb.append("/weshop/order/WsOrderCartSubmit.");
			sb.append(UrlBuilder.extension);
			sb.append("?CartID=");
			sb.append(cartId);
			sb.append("&Address=" + URLEncoder.encode(address));
			sb.append("&ZipCode=" + URLEncoder.encode(zipCode));
			sb.append("&ReceiverId=");
			sb.append(addressId);
			sb.append("&OrderIdentity=");
			sb.append(orderIdentity);
			// Adds the comment parameters held by the view, which include the ones the loop above
			// appended.
			sb.append(WeShopOrderCartView.getCommentParams(task.listener.view));
			sb.append(UrlBuilder.commonParams(context));
			String url = sb.toString();
			
			// The response text is parsed into an OrderSubmitResult, and its status, needPay,
			// tradeIds and payTypes drive the branches below.
			String submitResp = HttpClient.request(context, url, 0, true, false);
			submitResult = new OrderSubmitResult(submitResp);
			
			// The dialog is closed before branching, so it is gone on both the success path and
			// the failure path.
			WeShopOrderCartView.getProgressDialog(this.task.listener.view).dismiss();
			if (submitResult.status.success) {
				Intent intent = new Intent();
				WeShopOrderCartView.getActivity(this.task.listener.view).setResult(10009, intent);
				// When payment is needed, the trade ids and pay types go to WeShopPayActivity as
				// TIDs and PayTypeList. Otherwise an ORDER_FINISH action with buyok set opens in
				// BaseActivity.
				if (submitResult.needPay) {
					Intent intent2 = new Intent(WeShopOrderCartView.getActivity(this.task.listener.view), WeShopPayActivity.class);
					intent2.putExtra("TIDs", submitResult.tradeIds);
					intent2.putExtra("PayTypeList", submitResult.payTypes);
					WeShopOrderCartView.getActivity(this.task.listener.view).startActivityForResult(intent2, BaseActivity.REQUEST_PAGE);
				} else {

					Intent intent2 = new Intent(WeShopOrderCartView.getActivity(this.task.listener.view), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = ActionLauncher.ORDER_FINISH;
					intent2.putExtra("buyok", true);
					intent2.putExtra("ActionItem", actionItem);
					WeShopOrderCartView.getActivity(this.task.listener.view).startActivityForResult(intent2, BaseActivity.REQUEST_PAGE);
				}
			} else {
				// The error message is shown through the UI handler rather than directly from this
				// method.
				WeShopOrderCartView.getUiHandler(this.task.listener.view).post(new CartSubmitErrorTask(this, submitResult));
				
			}
		} catch (Exception e) {
			// Failures in encoding, in the request or in parsing end here; only the dialog is
			// closed and no message is shown.
			WeShopOrderCartView.getProgressDialog(this.task.listener.view).dismiss();
			e.printStackTrace();
		}
	}
}
