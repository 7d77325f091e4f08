/*
 * Two products shown side by side in one ProductGridAdapter row; either may be null.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

public final class ItemPair {
	public ProductInfo leftItem;
	public ProductInfo rightItem;

    public ItemPair(WeShopPersonalCenterView view){
    }
}
