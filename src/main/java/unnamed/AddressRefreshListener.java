/*
 * Reloads the address management list when a page opened with REQUEST_PAGE returns 10003, the code
 * set after an address is added or deleted; other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2951893.BaseActivity;

public final class AddressRefreshListener
  implements ActivityResultCallback
{
  public AddressRefreshListener(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == BaseActivity.REQUEST_PAGE) && (resultCode == 10003))
      WeShopReceiverAddressMgtView.reload(this.view);
  }

  private WeShopReceiverAddressMgtView view;
}
