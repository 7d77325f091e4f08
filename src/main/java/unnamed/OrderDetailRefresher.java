/*
 * Runs on the UI thread when a loaded detail reports failure, showing that detail's status message
 * through the page.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopOrderDetailPage;

final class OrderDetailRefresher
  implements Runnable
{
  private OrderDetailLoader loader;
  
  OrderDetailRefresher(OrderDetailLoader loader)
  {
    this.loader = loader;
  }
  
  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), WeShopOrderDetailPage.getDetail(this.loader.page).status.message);
  }
}
