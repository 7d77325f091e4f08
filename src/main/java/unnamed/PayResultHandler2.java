/*
 * Handles the payment result message with what 1 on the looper of the thread that built it. The
 * text in msg.obj is parsed for its resultStatus and checked by PayStatusParser against the stored
 * payResult. A check result of 1 shows a failure alert, and status {9000} finishes the activity
 * and opens BaseActivity with a successful ORDER_FINISH. Any other status shows a per-code error
 * string.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.WeShopPayActivity;

public final class PayResultHandler2 extends
		Handler {
	
	private WeShopPayActivity activity;
	
	public PayResultHandler2(WeShopPayActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(
			Message msg) {
		try {
			String rs = (String) msg.obj;
			switch (msg.what) {
				case 1:
					activity.dismissProgress();
					
					//解析状态码
					try {
						// Example: for resultStatus={9000};memo={}, p1 is 13, p2 is 0 and p3 is
						// 18, so status is substring(13, 19), which is "{9000}" with its braces.
						int p1 = "resultStatus=".length();
						int p2 = rs.indexOf("resultStatus=");
						int p3 = rs.indexOf("}", p1 + p2);
						String status = rs
								.substring(p2 + p1, p3 + 1);
						//解析支付宝返回数据，并根据结果来处理支付结果
						int retVal = new PayStatusParser(
								rs).check(
										WeShopPayActivity.getPayResponse(activity).payResult);
						if (retVal == 1) {
							ApiClient.showAlert(
									activity,
									activity.getString(R.string.app_tip),
									activity.getResources().getString(
											R.string.pay_fail), android.R.drawable.ic_dialog_alert);
							
						} else {
							if (status.equals("{9000}")) {
								//状态码为9000表示支付成功，根据请求码设置返回结果后打开BaseActivity
								if (WeShopPayActivity.getRequestCode(activity) != 60235) {
									activity.setResult(1);
								} else {
									activity.setResult(60235);
								}
								activity.finish();
								
								Intent intent2 = new Intent(activity.getBaseContext(),BaseActivity.class);
					        	ActionItem action2 = new ActionItem();
					        	action2.actionType = ActionLauncher.ORDER_FINISH;
					        	intent2.putExtra("buyok", true);
					        	intent2.putExtra("toUID", WeShopPayActivity.getUid(activity));
					        	intent2.putExtra("ActionItem", action2);
					        	activity.startActivityForResult(intent2, BaseActivity.REQUEST_PAGE);
					        	
							} else {
								//如果状态码是支付宝支付失败，则根据状态码显示失败原因
								ApiClient.showAlert(
										activity,
										activity.getString(R.string.app_tip),
										activity.getString(activity.getResources().getIdentifier(
												("alpay_error" + "_" + status
														.substring(1, status.length() - 1)),
												"string",
												activity.getPackageName())), R.drawable.ic_dialog_infomation);
							}
						}
					} catch (Exception e) {
						//解析状态码失败则直接显示返回信息
						e.printStackTrace();
						ApiClient.showAlert(
								activity,
								activity.getString(R.string.app_tip),
								rs, R.drawable.ic_dialog_infomation);
					}
					
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
