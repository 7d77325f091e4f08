package unnamed;

import cn.zhui.client2951893.view.WeShopMyOrderView;

public final class MyOrderScrollListener
  implements ScrollListener
{
  private WeShopMyOrderView view;
  
  public MyOrderScrollListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.view = paramWeShopMyOrderView;
  }
  
  @Override
  public final void onScroll(int paramInt1, int paramInt2, int paramInt3)
  {
    // Fires when paramInt1 + paramInt2 reaches paramInt3 with more items than fit. It fires once
    // per first-visible value, so repeated scroll events at the bottom do nothing.
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (paramInt1 != WeShopMyOrderView.getLastVisible(this.view)))
    {
      WeShopMyOrderView.setLastVisible(this.view, paramInt1);
      // Loads the next page only if pages remain and no load is running; the footer shows while
      // loading.
      if ((WeShopMyOrderView.getPage(this.view) < WeShopMyOrderView.getPageCount(this.view)) && (!WeShopMyOrderView.isLoading(this.view)))
      {
        WeShopMyOrderView.increasePage(this.view);
        WeShopMyOrderView.getFooterView(this.view).setVisibility(0);
        new Thread(WeShopMyOrderView.getLoader(this.view)).start();
      }
    }
  }
}
