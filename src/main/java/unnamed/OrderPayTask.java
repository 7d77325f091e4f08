/*
 * Requests payment data for an order on a worker thread, then on the UI thread hands it to the
 * payment path chosen by payType. requestPay stores the server reply in the activity through
 * setPayResponse, and onPostExecute reads payData back from there. A false result means the
 * request threw or the server reported failure. Cases 2 to 5 and the failure branch dismiss the
 * progress dialog stored by PayOptionClickListener at once; case 1 dismisses it only when submit
 * returns true.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

final public class OrderPayTask extends AsyncTask {
	
	final WeShopPayActivity activity;
	private long tid;
	private String tids;
	private Context context;
	/**
	 * Payment method code from PayOption.type; requestPay sends it as PayType and onPostExecute
	 * switches on it.
	 */
	private int payType;
	
	@Override
	protected final Object doInBackground(
			Object[] params) {
		return requestPay();
	}
	
	@Override
	protected final void onPostExecute(
			Object result) {
		Boolean success = (Boolean) result;
		
		if (success) {
			try {
				ActionItem action = new ActionItem();
				switch (payType) {
				case 1:
					// Submits payData with the activity's handler; only a true return replaces the
					// progress dialog with a please_wait one.
					final boolean result2 = new PaySubmitter().submit(
							WeShopPayActivity.getPayResponse(activity).payData,
							WeShopPayActivity.getHandler(activity),
							1,
							activity);
					
					if (result2) {
						activity.dismissProgress();
						WeShopPayActivity.setProgressDialog(activity,ApiClient
								.showProgress(
												activity,
												null,
												activity.getString(R.string.please_wait),
								false));
					}
					
					break;
				case 2:
					activity.dismissProgress();
					
					String orderInfo2 = WeShopPayActivity.getPayResponse(activity).payData;
					int ret = PayVerifier.verify(
							activity,
							null,
							null,
							orderInfo2,
							"00");
					// A nonzero verify result opens a dialog offering the downloadpay and cancel
					// choices; zero shows nothing more here.
					if (ret != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.ic_launcher)
								.setTitle(R.string.app_tip)
								.setMessage(R.string.chinaapy_tip)
								.setPositiveButton(R.string.downloadpay,
										new DownloadPayListener(
										this))
										.setNegativeButton(R.string.cancel,
												new CancelPayListener(
														this));
										builder.create().show();
					}
					
					break;
				// Cases 3 and 4 take identical steps: they mark the activity as paying and launch
				// payData as a PAY_DATA action.
				case 3:
					
					activity.dismissProgress();
					action.actionType = ActionLauncher.PAY_DATA;
					action.data = WeShopPayActivity.getPayResponse(activity).payData;
					WeShopPayActivity.setPaying(activity, true);
					ActionLauncher.launch(
							context,	
							action,
							null);
					
					break;
					
				case 4:
					
					activity.dismissProgress();
					
					action.actionType = ActionLauncher.PAY_DATA;
					action.data = WeShopPayActivity.getPayResponse(activity).payData;
					WeShopPayActivity.setPaying(activity, true);
					ActionLauncher.launch(
							context,
							action,
							null);
					
					break;
				case 5:
					
					activity.dismissProgress();
					
					if (WeShopPayActivity.getPayResponse(activity).payData != null) {
						// split takes a regex, so the bar is escaped. The third field decides
						// whether the payment activity can start; with fewer than three fields the
						// index throws, and the catch below shows payServerNotSign.
						String [] temp = WeShopPayActivity.getPayResponse(activity).payData
								.split("\\|");
						
						if (!temp[2].equals("") && temp[2] != null) {
							Intent in = new Intent(activity, Initialize.class);//跳入Activity
														in.putExtra("xml", WeShopPayActivity.getPayResponse(activity).payData);
														in.putExtra("istest", "0");
														// Request code 0 is what the activity gets back in
														// onActivityResult.
														activity.startActivityForResult(in, 0);
						} else {
							
							Toast.makeText(
									activity,
									activity.getResources().getString(
											R.string.installums),
											Toast.LENGTH_LONG).show();
							
						}
					} else {
						Toast.makeText(
								activity,
								activity.getResources().getString(
										R.string.pay_error),
										Toast.LENGTH_LONG).show();
						
					}
					
					break;
					
				default:
					break;
				}
				
			} catch (Exception e) {
				
				// Any exception from the switch ends here, including a missing payData field.
				Toast.makeText(
						activity,
						R.string.payServerNotSign,
						Toast.LENGTH_SHORT).show();
			}
			
		} else {
			// the server's failure shows; none came when the request itself failed
			activity.dismissProgress();
			PayResponse failed = WeShopPayActivity.getPayResponse(activity);
			if (failed != null && !failed.status.success) {
				new PayResultDialogTask(new PayScreen(activity), failed).run();
			} else {
				ActionLauncher.showFailure(activity, null);
			}
		}
		super.onPostExecute(result);
	}
	
	public OrderPayTask(WeShopPayActivity activity,String tids, long tid, Context context,
			int payType) {
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = payType;
	}
	
	/**
	 * Runs on the AsyncTask worker thread. It stores the parsed response in the activity before
	 * checking it, so later code reads it from there. It returns false on a failure status or on
	 * any exception, such as a network error.
	 */
	private Boolean requestPay() {
		boolean success = true;
		try {
			WeShopPayActivity activity = this.activity;
			Context context = this.context;
			int payType = this.payType;
			long tid = this.tid;
			String tids = this.tids;
			
			String url = UrlBuilder.baseUrl(
					context,
					"")	+
					"/weshop/order/WsOrderPay." +
					UrlBuilder.extension +
					"?TID="
					+ tid
					+ "&TIDs=" + tids
					+ "&PayType=" + payType + UrlBuilder.commonParams(context);
			
			WeShopPayActivity.setPayResponse(activity, new PayResponse(HttpClient.request(
					context,
					url,
					0,
					true, false)));
			
			if (!WeShopPayActivity.getPayResponse(this.activity).status.success) {
				success = false;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			success = false;
		}
		
		return success;
	}
}
