/*
 * Submits the order from the order submit view. With a receiver address set, it shows the progress
 * dialog and runs SubmitOrderTask on a new thread; without one, it shows a message asking for a
 * receiver address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements android.view.View.OnClickListener {
	final WeShopOrderSubmitView view;
	
	public SubmitOrderClickListener(WeShopOrderSubmitView view)
	{
		this.view = view;
	}

	public final void onClick(View v) {
		if(WeShopOrderSubmitView.getOrderInfo(this.view).receiverAddress != null)
		{
			WeShopOrderSubmitView.getProgressDialog(this.view).show();
			Thread thread = new Thread(new SubmitOrderTask(this));
			thread.start();
		}
		else
		{
			WeShopOrderSubmitView.showMessage(this.view, WeShopOrderSubmitView.getActivity(this.view), "请填写收货地址！");
		}
	}
}
