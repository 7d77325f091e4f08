package unnamed;

import cn.zhui.client2951893.view.WeShopMyOrderView;
import android.view.View;

public final class MyOrderScrollListener
  implements ScrollListener
{
  private WeShopMyOrderView view;
  
  public MyOrderScrollListener(WeShopMyOrderView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Fires when firstVisibleItem + visibleItemCount reaches totalItemCount with more items than fit. It fires once
    // per first-visible value, so repeated scroll events at the bottom do nothing.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != WeShopMyOrderView.getLastVisible(this.view)))
    {
      WeShopMyOrderView.setLastVisible(this.view, firstVisibleItem);
      // Loads the next page only if pages remain and no load is running; the footer shows while
      // loading.
      if ((WeShopMyOrderView.getPage(this.view) < WeShopMyOrderView.getPageCount(this.view)) && (!WeShopMyOrderView.isLoading(this.view)))
      {
        WeShopMyOrderView.increasePage(this.view);
        WeShopMyOrderView.getFooterView(this.view).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoader(this.view)).start();
      }
    }
  }
}
