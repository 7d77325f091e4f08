/*
 * Always requests page 1 with 20 items. It stores the returned paging values and footer flag on
 * the view, then posts FriendDynamicRefreshApplier on the view's handler to replace the list two
 * seconds later.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopFriendDynamicView;

public final class FriendDynamicRefreshTask
  implements Runnable
{
  final WeShopFriendDynamicView view;

  public FriendDynamicRefreshTask(WeShopFriendDynamicView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      FriendDynamicResponse friendDynamicResponse = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
      if (friendDynamicResponse.status.success)
      {
        WeShopFriendDynamicView.setPageIndex(this.view, friendDynamicResponse.paging.pageIndex);
        WeShopFriendDynamicView.setNextPage(this.view, friendDynamicResponse.paging.nextPage);
        // Next page 2 against a page count of 1 marks the footer all loaded.
        if (WeShopFriendDynamicView.getNextPage(this.view) > WeShopFriendDynamicView.getPageCount(this.view))
          WeShopFriendDynamicView.getFooter(this.view).allLoaded = true;
        else
          WeShopFriendDynamicView.getFooter(this.view).allLoaded = false;
        WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicRefreshApplier(this, friendDynamicResponse), 2000L);
      }
    }
    catch (Exception exception)
    {
      // A thrown exception is only printed, and a failed status skips the block above, so neither
      // posts anything to the handler.
      exception.printStackTrace();
    }
  }
}
