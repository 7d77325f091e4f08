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
	
  public OrderDetailResultListener(WeShopOrderDetailPage page) {
    this.page = page;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60235) {
      new Thread(new OrderDetailReloadTask(this, resultCode)).start();
    }
  }
}
