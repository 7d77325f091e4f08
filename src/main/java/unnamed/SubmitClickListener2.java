/*
 * Launches the addressAction of the order in the order submit view when clicked, passing null as
 * the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopOrderSubmitView;

public final class SubmitClickListener2 implements android.view.View.OnClickListener {
	private WeShopOrderSubmitView view;
	
	public SubmitClickListener2(WeShopOrderSubmitView view)
	{
		this.view = view;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderSubmitView.getActivity(this.view), WeShopOrderSubmitView.getOrderInfo(this.view).addressAction, null);
	}
}
