/*
 * Handles a click on the address-add view by showing its progress dialog on the UI thread, then
 * running CityListLoader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements android.view.View.OnClickListener {
	final WeShopReceiverAddressAddView view;
	
	public AddressSaveClickListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}

	public final void onClick(View v) {
		this.view.progressDialog.show();
		new Thread(new CityListLoader(this)).start();
	}
}
