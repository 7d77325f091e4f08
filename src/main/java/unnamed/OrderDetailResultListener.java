package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopOrderDetailPage;

/**
 * Activity-result callback for the order detail page; it reloads on result code 60235.
 */
public final class OrderDetailResultListener
  implements ActivityResultCallback
{
	final WeShopOrderDetailPage page;
	
  public OrderDetailResultListener(WeShopOrderDetailPage paramWeShopOrderDetailPage) {
    this.page = paramWeShopOrderDetailPage;
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (paramInt2 == 60235) {
      new Thread(new OrderDetailReloadTask(this, paramInt2)).start();
    }
  }
}
