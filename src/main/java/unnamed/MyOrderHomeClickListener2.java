/*
 * On click, brings up the main activity, started from the order view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.main;
import cn.zhui.client2951893.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener2
  implements View.OnClickListener
{
  private WeShopMyOrderView view;
  
  public MyOrderHomeClickListener2(WeShopMyOrderView view)
  {
    this.view = view;
  }
  
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
    // An existing
    // main activity is reused and everything above it closed.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // setFlags replaces every flag, so SINGLE_TOP must be added after it; with both set an
    // existing main instance receives the intent instead of being recreated.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.view).startActivity(intent);
  }
}
