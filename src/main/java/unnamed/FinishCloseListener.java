/*
 * When closed, sets result code 1 on the finish view's activity, which the screen that started it
 * receives.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopFinishView;

public final class FinishCloseListener
  implements CloseCallback
{
  private WeShopFinishView view;

  public FinishCloseListener(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onClose()
  {
    WeShopFinishView.getActivity(this.view).setResult(1);
  }
}
