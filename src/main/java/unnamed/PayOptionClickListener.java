/*
 * Starts payment for the tapped option by its type code, and each path ends in an OrderPayTask for
 * the activity's tid and tids. Types 2 to 4 first show a progress dialog and store it in the
 * activity so OrderPayTask can dismiss it. Type 1 runs PayPrecheck first and shows no dialog, and
 * type 5 needs a logged-in user or else opens the login screen. Unknown types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.WeShopPayActivity;

final class PayOptionClickListener implements
		View.OnClickListener {
	private PayOptionAdapter adapter;
	/**
	 * Captured when the row was built; the type is looked up in the adapter's list again at click
	 * time.
	 */
	private int position;
	
	PayOptionClickListener(
			PayOptionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		switch (((PayOption) adapter.items.get(this.position)).type) {
			case 1:{
				
				boolean validated = new PayPrecheck(
						adapter.activity)
								.check();
				// Payment proceeds only when the precheck returns true; otherwise the click does
				// nothing more.
				if (validated) {
					
					new OrderPayTask(
							adapter.activity,
							WeShopPayActivity.getTids(adapter.activity),
							WeShopPayActivity.getTid(adapter.activity),
							adapter.context,
							((PayOption) adapter.items.get(this.position)).type)
									.execute();
				}
				
			}
			break;
			case 2:
				//显示
				WeShopPayActivity.setProgressDialog(
						adapter.activity,
						ProgressDialog
								.show(adapter.activity, "",
										adapter.activity.getString(
														R.string.please_wait)));
				
				new OrderPayTask(
						adapter.activity,
						WeShopPayActivity.getTids(adapter.activity),
						WeShopPayActivity.getTid(adapter.activity),
						adapter.context,
						((PayOption) adapter.items.get(this.position)).type)
								.execute();
				
				break;
			// Types 3 and 4 show the please_wait_weixin text, while type 2 shows the generic
			// please_wait.
			case 3:
				WeShopPayActivity.setProgressDialog(
						adapter.activity,
						ProgressDialog
								.show(adapter.activity,
										"",
										adapter.activity.getString(
														R.string.please_wait_weixin)));
				
				new OrderPayTask(
						adapter.activity,
						WeShopPayActivity.getTids(adapter.activity),
						WeShopPayActivity.getTid(adapter.activity),
						adapter.context,
						((PayOption) adapter.items.get(this.position)).type)
								.execute();
				
				break;
			case 4:
				
				WeShopPayActivity.setProgressDialog(
						adapter.activity,
						ProgressDialog
								.show(adapter.activity,
										"",
										adapter.activity.getString(
														R.string.please_wait_weixin)));
				
				new OrderPayTask(
						adapter.activity,
						WeShopPayActivity.getTids(adapter.activity),
						WeShopPayActivity.getTid(adapter.activity),
						adapter.context,
						((PayOption) adapter.items.get(this.position)).type)
								.execute();
				
				break;
			case 5:
				
				// The dialog from createDialog is stored first. When the user is logged in, a
				// please_wait ProgressDialog replaces it in the activity; otherwise it stays
				// stored while showLogin runs.
				WeShopPayActivity.setProgressDialog(
						adapter.activity,
						WeShopPayActivity
								.createDialog(
										adapter.activity,
										adapter.activity,
										adapter.activity
														.getString(R.string.umspay_official)));
				
				if(WeShopPayActivity.isLoggedIn(adapter.activity))
				{
					WeShopPayActivity.setProgressDialog(adapter.activity,
							ProgressDialog
									.show(adapter.activity,
											"",
											adapter.activity.getString(
													R.string.please_wait)));
		
					new OrderPayTask(adapter.activity,
							WeShopPayActivity.getTids(adapter.activity),
							WeShopPayActivity.getTid(adapter.activity),
							adapter.context,
							((PayOption) adapter.items.get(position)).type)
							.execute();
				}
				else
				{
					adapter.activity.showLogin();
				}

				break;
			default:
				break;
			}
	}
	
}
