/*
 * Runs on the UI thread after OrderDetailLoader catches an exception, showing that exception's
 * message through the page's showMessage.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopOrderDetailPage;

final class OrderDetailErrorShower
  implements Runnable
{
  private Exception error;
  private OrderDetailLoader loader;
  
  OrderDetailErrorShower(OrderDetailLoader loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }
  
  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page), this.error.getMessage());
  }
}
