/*
 * On click, sets the confirmed flag of the loaded detail's second action to false, then launches
 * that action; the detail needs at least two actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopOrderDetailPage;

public final class OrderSecondActionListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  
  public OrderSecondActionListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }
  
  public final void onClick(View v)
  {
    ((ActionItem)WeShopOrderDetailPage.getDetail(this.page).actions.get(1)).confirmed = false;
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), (ActionItem)WeShopOrderDetailPage.getDetail(this.page).actions.get(1), null);
  }
}
