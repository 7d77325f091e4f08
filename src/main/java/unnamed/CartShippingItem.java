/*
 * Holds one goods id's freight texts, which CartShippingUpdater fills by matching goodsId.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopOrderCartView;

public final class CartShippingItem
{
  public int goodsId;
  public String amountText;
  public String freightText;
  
  public CartShippingItem(WeShopOrderCartView weShopOrderCartView)
  {
  }
}
