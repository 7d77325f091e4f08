/*
 * Opens the action of the right-hand product in a ProductGridAdapter row. It then sets the reload
 * flag so ActivityResultHandler refreshes the profile when a REQUEST_PAGE result comes back.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class GridSecondItemClickListener implements View.OnClickListener {
	private ProductGridAdapter adapter;
	private ProductInfo item;

	GridSecondItemClickListener(ProductGridAdapter adapter, ProductInfo item) 
	{
		this.adapter = adapter;
		this.item = item;
	}

    public final void onClick(View v) {
    	ActionLauncher.launch(this.adapter.activity, this.item.action, null);
    	WeShopPersonalCenterView.setReloadOnReturn(this.adapter.view, true);
    }
}
