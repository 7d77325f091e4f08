/*
 * Fetches the order detail for the activity's dataId on the thread that runs it and stores it on
 * the page. A failed status posts OrderDetailRefresher to show the message, success calls
 * onDetailLoaded on this thread, and an exception is logged and OrderDetailErrorShower is posted.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopOrderDetailPage;

public final class OrderDetailLoader
  implements Runnable
{
	final WeShopOrderDetailPage page;
	
  public OrderDetailLoader(WeShopOrderDetailPage page) {
    this.page = page;
  }
  
  public final void run()
	  {
	    try
	    {
	    	WeShopOrderDetailPage.setDetail(this.page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).pageInfo.dataId));

	      if (!WeShopOrderDetailPage.getDetail(this.page).status.success) {
	    	  WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailRefresher(this));
	      } else {
	    	  this.page.onDetailLoaded();
	      }
	    }
	    catch (Exception exception)
	    {
	      exception.printStackTrace();
	      WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailErrorShower(this, exception));
	    }
	  }
}
