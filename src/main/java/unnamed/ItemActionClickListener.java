/*
 * Click handler that opens an adapter item's action. User-center items open only when the network
 * is available, with mode "1" when the account is hidden and "0" otherwise. Cart items and all
 * other items launch directly with no inner item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.main;

final class ItemActionClickListener implements View.OnClickListener {
	private ItemAdapter adapter;
	private ActionItem item;

	ItemActionClickListener(ItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if ((this.item.actionType == ActionLauncher.CART) || (this.item.actionType == ActionLauncher.USER_CENTER)) {
			if (this.item.actionType == ActionLauncher.USER_CENTER) {
				if (DensityUtils.isNetworkAvailable(this.adapter.context)) {
					if (main.state(this.adapter.activity).hideAccount) {
						ActionLauncher.launchWithMode(this.adapter.activity, this.item, "1", null, null);
					} else {
						ActionLauncher.launchWithMode(this.adapter.activity, this.item, "0", null, null);
					}
				}
			} else {
				ActionLauncher.launch(this.adapter.context, this.item, (InnerItem) null);
			}
		} else {
			ActionLauncher.launch(this.adapter.context, this.item, (InnerItem) null);
		}
	}
}
