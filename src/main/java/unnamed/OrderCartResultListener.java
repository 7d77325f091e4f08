/*
 * Handles a REQUEST_PAGE result with code 10002 or 10003 that carries a ReceiverInfo. It shows the
 * receiver's name, number and address on the cart view, hides the empty hint and stores the
 * receiver on the cart. When the address id differs from the stored one, it records the new id and
 * starts CartShippingTask on a new thread. Any other request or result code, or a missing
 * ReceiverInfo, changes nothing.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopOrderCartView;
import android.view.View;
import cn.zhui.client2951893.BaseActivity;

public final class OrderCartResultListener implements ActivityResultCallback {
	final WeShopOrderCartView view;
	final CartItemAdapter cartAdapter;

	public OrderCartResultListener(WeShopOrderCartView view, CartItemAdapter cartAdapter) {
		this.view = view;
		this.cartAdapter = cartAdapter;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == BaseActivity.REQUEST_PAGE) && ((resultCode == 10002) || (resultCode == 10003))) {
			ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			if (receiverInfo != null) {
				WeShopOrderCartView.getNameView(this.view).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getAddressView(this.view).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getEmptyView(this.view).setVisibility(View.GONE);
				String receiverLabel = WeShopOrderCartView.getActivity(this.view).getResources()
						.getString(R.string.order_receiver);
				// The mobile number is preferred over the phone number; if both are empty, the
				// name view keeps its earlier text.
				if (!receiverInfo.mobileNumber.equals("")) {
					WeShopOrderCartView.getNameView(this.view).setText(
							receiverLabel + " " + receiverInfo.receiverName + "  " + receiverInfo.mobileNumber);
				} else if (!receiverInfo.phoneNumber.equals("")) {
					WeShopOrderCartView.getNameView(this.view).setText(
							receiverLabel + " " + receiverInfo.receiverName + "  " + receiverInfo.phoneNumber);
				}
				WeShopOrderCartView.getAddressView(this.view).setText(receiverInfo.address);
				// The receiver shown is the order's receiver; a new one is compared with the one
				// before, then kept, so that its freight is asked for.
				WeShopOrderCartView.getCart(this.view).receiverAddress = receiverInfo;
				// Picking the same address again starts no new shipping request.
				if(WeShopOrderCartView.getAddressId(this.view) != receiverInfo.addressId) {
					WeShopOrderCartView.setAddressId(this.view, receiverInfo.addressId);
					WeShopOrderCartView.setShippingAddressId(this.view, receiverInfo.addressId);
					new Thread(new CartShippingTask(this, receiverInfo)).start();
				}
			}
		}
	}
}
