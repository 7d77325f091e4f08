/*
 * Opens the left product's action from a ProductGridAdapter row and sets the view's reload flag,
 * so ActivityResultHandler reloads the profile on a later REQUEST_PAGE result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class GridItemClickListener2 implements View.OnClickListener {
	private ProductGridAdapter adapter;
	private ProductInfo item;

	GridItemClickListener2(ProductGridAdapter adapter, ProductInfo item) 
	{
		this.adapter = adapter;
		this.item = item;
	}

    public final void onClick(View v) {
    	ActionLauncher.launch(this.adapter.activity, this.item.action, null);
    	WeShopPersonalCenterView.setReloadOnReturn(this.adapter.view, true);
    }
}
