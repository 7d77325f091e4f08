/*
 * Reloads the order list from page 1 when an opened activity returns result code 60235; other
 * codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopMyOrderView;

public final class MyOrderResultListener
  implements ActivityResultCallback
{
  private WeShopMyOrderView view;
  
  public MyOrderResultListener(WeShopMyOrderView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60235)
    {
      // Orders are cleared and the page reset before the loader thread starts, so the reload
      // begins from an empty list on page 1.
      WeShopMyOrderView.getOrders(this.view).clear();
      WeShopMyOrderView.setPage(this.view, 1);
      new Thread(WeShopMyOrderView.getLoader(this.view)).start();
    }
  }
}
