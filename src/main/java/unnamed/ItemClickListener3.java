/*
 * Opens the image-block action of a type-3 ShopItemAdapter row when its picture is tapped. It then
 * sets the reload flag so ActivityResultHandler refreshes the profile on return.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class ItemClickListener3 implements View.OnClickListener {
	private ShopItemAdapter adapter;
	private DynamicItem item;

	ItemClickListener3(ShopItemAdapter adapter, DynamicItem item) 
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
    	ActionLauncher.launch(this.adapter.activity, this.item.imageBlock.action, null);
    	WeShopPersonalCenterView.setReloadOnReturn(this.adapter.view, true);
    }
}
