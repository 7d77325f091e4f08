package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopMyOrderView;

public final class MyOrderResultListener
  implements ActivityResultCallback
{
  private WeShopMyOrderView view;
  
  public MyOrderResultListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.view = paramWeShopMyOrderView;
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Result code 60235 restarts from page 1. Orders are cleared first so earlier pages do not
    // remain alongside the reload.
    if (paramInt2 == 60235)
    {
      WeShopMyOrderView.getOrders(this.view).clear();
      WeShopMyOrderView.setPage(this.view, 1);
      new Thread(WeShopMyOrderView.getLoader(this.view)).start();
    }
  }
}
