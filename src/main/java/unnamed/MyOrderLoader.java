/*
 * Loads one page of 20 orders for the activity's dataId and the view's current page, on the thread
 * that runs it. A failed status posts OrderViewUpdateTask to the UI thread, success calls
 * onOrdersLoaded on this same thread, and an exception clears the loading flag and posts
 * OrderViewErrorTask.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMyOrderView;

public final class MyOrderLoader
  implements Runnable
{
  final WeShopMyOrderView view;
  
  public MyOrderLoader(WeShopMyOrderView view)
  {
    this.view = view;
  }
  
  public final void run()
  {
	  // Set before the request so the scroll listener's isLoading check starts no second load
	  // meanwhile.
	  WeShopMyOrderView.setLoading(view, true);
	  try
	  {
		  WeShopMyOrderView.setResult(this.view, ApiClient.getMyOrders(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).pageInfo.dataId, 20, WeShopMyOrderView.getPage(this.view)));
		  if (!WeShopMyOrderView.getOrderResult(this.view).status.success) {
			  WeShopMyOrderView.getUiHandler(this.view).post(new OrderViewUpdateTask(this));
		  } else {
			  WeShopMyOrderView.onOrdersLoaded(this.view);
		  }
	  }
	  catch (Exception exception)
	  {
		  exception.printStackTrace();
		  WeShopMyOrderView.setLoading(this.view, false);
		  WeShopMyOrderView.getUiHandler(this.view).post(new OrderViewErrorTask(this, exception));
	  }
  }
}
