/*
 * On click, launches the action it was built with through ActionLauncher, using the detail page's
 * activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopOrderDetailPage;

public final class OrderActionClickListener
  implements View.OnClickListener
{
  private ActionItem action;
  private WeShopOrderDetailPage page;
  
  public OrderActionClickListener(WeShopOrderDetailPage page, ActionItem action)
  {
    this.page = page;
    this.action = action;
  }
  
  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.action, null);
  }
}
