/*
 * Calls finishLoading on the given view when run. Being a Runnable, it can be posted to a handler.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopFriendDynamicView;

public final class FriendDynamicUpdateRunnable
  implements Runnable
{
  private WeShopFriendDynamicView view;

  public FriendDynamicUpdateRunnable(WeShopFriendDynamicView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopFriendDynamicView.finishLoading(this.view);
  }
}
