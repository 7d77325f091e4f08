/*
 * Opens the footer action of a type-4 ShopItemAdapter row. It then sets the view's reload flag so
 * a later REQUEST_PAGE result makes ActivityResultHandler reload the profile.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class ItemFooterClickListener implements View.OnClickListener {
	private ShopItemAdapter adapter;
	private DynamicItem item;

	ItemFooterClickListener(ShopItemAdapter adapter, DynamicItem item) 
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(this.adapter.activity, this.item.footer.action, null);
		WeShopPersonalCenterView.setReloadOnReturn(this.adapter.view, true);
    }
}
