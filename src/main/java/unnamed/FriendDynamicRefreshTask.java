package unnamed;

import cn.zhui.client2951893.view.WeShopFriendDynamicView;

/**
 * Reloads the first page of 20 entries. Paging and footer state are set at once, and the items are
 * applied two seconds later on the handler.
 */
public final class FriendDynamicRefreshTask
  implements Runnable
{
  final WeShopFriendDynamicView view;

  public FriendDynamicRefreshTask(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
    this.view = paramWeShopFriendDynamicView;
  }

  @Override
  public final void run()
  {
    try
    {
      FriendDynamicResponse localFriendDynamicResponse = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
      if (localFriendDynamicResponse.status.success)
      {
        WeShopFriendDynamicView.setPageIndex(this.view, localFriendDynamicResponse.paging.pageIndex);
        WeShopFriendDynamicView.setNextPage(this.view, localFriendDynamicResponse.paging.nextPage);
        if (WeShopFriendDynamicView.getNextPage(this.view) > WeShopFriendDynamicView.getPageCount(this.view))
          WeShopFriendDynamicView.getFooter(this.view).allLoaded = true;
        else
          WeShopFriendDynamicView.getFooter(this.view).allLoaded = false;
        // If the status is not success, or the call throws, nothing is posted and the items stay
        // unchanged.
        WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicRefreshApplier(this, localFriendDynamicResponse), 2000L);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
