/*
 * Starts the page's detail loader on a new thread when the stored result code is 60235, and does
 * nothing for any other code.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopOrderDetailPage;

final class OrderDetailReloadTask
  implements Runnable
{
  private int resultCode;
  private OrderDetailResultListener listener;
  
  OrderDetailReloadTask(OrderDetailResultListener listener, int resultCode)
  {
    this.listener = listener;
    this.resultCode = resultCode;
  }
  
  public final void run()
  {
    if (this.resultCode == 60235) {
      new Thread(WeShopOrderDetailPage.getLoader(this.listener.page)).start();
    }
  }
}
