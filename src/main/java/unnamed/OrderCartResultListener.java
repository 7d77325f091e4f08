package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopOrderCartView;

public final class OrderCartResultListener implements ActivityResultCallback {
	final WeShopOrderCartView view;
	final CartItemAdapter cartHolder;

	public OrderCartResultListener(WeShopOrderCartView wsocView, CartItemAdapter ciaCartHolder) {
		this.view = wsocView;
		this.cartHolder = ciaCartHolder;
	}

	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		// Handles only request code 60234 with result 10002 or 10003. Any other result changes
		// nothing.
		if ((paramInt1 == 60234) && ((paramInt2 == 10002) || (paramInt2 == 10003))) {
			ReceiverInfo localReceiverInfo = (ReceiverInfo) paramIntent.getSerializableExtra("ReceiverInfo");
			// A missing ReceiverInfo extra leaves the current address display untouched.
			if (localReceiverInfo != null) {
				WeShopOrderCartView.getNameView(this.view).setVisibility(0);
				WeShopOrderCartView.getAddressView(this.view).setVisibility(0);
				WeShopOrderCartView.getEmptyView(this.view).setVisibility(8);
				// String resource used as the label in front of the receiver name.
				Object localObject = WeShopOrderCartView.getActivity(this.view).getResources()
						.getString(Integer.valueOf(2131165565).intValue());
				// Phone is preferred over telephone. If both are empty, the name line keeps its
				// previous text.
				if (!localReceiverInfo.mobileNumber.equals("")) {
					WeShopOrderCartView.getNameView(this.view).setText(
							(String) localObject + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.mobileNumber);
				} else if (!localReceiverInfo.phoneNumber.equals("")) {
					WeShopOrderCartView.getNameView(this.view).setText(
							(String) localObject + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.phoneNumber);
				}
				WeShopOrderCartView.getAddressView(this.view).setText(localReceiverInfo.address);
				// The receiver shown is the order's receiver; a new one is compared with the one
				// before, then kept, so that its freight is asked for.
				WeShopOrderCartView.getCart(this.view).receiverAddress = localReceiverInfo;
				if(WeShopOrderCartView.getAddressId(this.view) != localReceiverInfo.addressId) {
					WeShopOrderCartView.setAddressId(this.view, (long) localReceiverInfo.addressId);
					WeShopOrderCartView.setShippingAddressId(this.view, localReceiverInfo.addressId);
					new Thread(new CartShippingTask(this, localReceiverInfo)).start();
				}
			}
		}
	}
}
