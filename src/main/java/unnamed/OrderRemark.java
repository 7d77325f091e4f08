/*
 * Remark text, starting empty rather than null, plus an int type.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopOrderCartView;

public final class OrderRemark
{
  String text = "";
  public int type;
  
  public OrderRemark(WeShopOrderCartView weShopOrderCartView) {}
}
