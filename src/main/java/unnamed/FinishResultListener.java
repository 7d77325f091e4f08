/*
 * Turns result code 4 from the callback into result 1 on the finish view's activity. Every other
 * code is ignored.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopFinishView;

public final class FinishResultListener
  implements ResultCallback
{
  private WeShopFinishView view;

  public FinishResultListener(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onResult(int resultCode)
  {
    if (resultCode == 4)
      WeShopFinishView.getActivity(this.view).setResult(1);
  }
}
