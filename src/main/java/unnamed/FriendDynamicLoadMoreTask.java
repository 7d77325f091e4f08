/*
 * Requests the next page of friend dynamics, 20 per page, directly inside run(). It stores the
 * returned page index and next page on the view and sets the footer's all-loaded flag. It then
 * removes type 4 entries with no detail item and posts FriendDynamicLoadMoreApplier to apply the
 * page two seconds later. A failed status or any exception only clears the loading flag through
 * the handler, leaving the list unchanged.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadMoreTask
  implements Runnable
{
  final WeShopFriendDynamicView view;

  public FriendDynamicLoadMoreTask(WeShopFriendDynamicView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      int j = 0;
      FriendDynamicResponse friendDynamicResponse = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getNextPage(this.view), 20);
      if (friendDynamicResponse.status.success)
      {
        WeShopFriendDynamicView.setPageIndex(this.view, friendDynamicResponse.paging.pageIndex);
        WeShopFriendDynamicView.setNextPage(this.view, friendDynamicResponse.paging.nextPage);
        // With next page 4 and a page count of 3, the footer is marked all loaded. With next page
        // 3, it is not.
        if (WeShopFriendDynamicView.getNextPage(this.view) > WeShopFriendDynamicView.getPageCount(this.view))
          WeShopFriendDynamicView.getFooter(this.view).allLoaded = true;
        else
          WeShopFriendDynamicView.getFooter(this.view).allLoaded = false;
        // Drop type 4 entries that have nothing to show
        while (j < friendDynamicResponse.items.size())
        {
          if ((((DynamicItem)friendDynamicResponse.items.get(j)).type == 4) && (((DynamicItem)friendDynamicResponse.items.get(j)).detail.item == null))
          {
            // Removing shifts later items down one place, and j-- undoes the j++ below so the
            // shifted item is checked too. Removing at 2 moves item 3 to index 2, which is
            // examined next.
            friendDynamicResponse.items.remove(j);
            j--;
          }
          j++;
        }
        // The paging fields above are already set when the applier runs two seconds later on the
        // handler.
        WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicLoadMoreApplier(this, friendDynamicResponse), 2000L);
      }
      else
      {
        WeShopFriendDynamicView.getHandler(this.view).post(() -> WeShopFriendDynamicView.setLoading(this.view, false));
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      WeShopFriendDynamicView.getHandler(this.view).post(() -> WeShopFriendDynamicView.setLoading(this.view, false));
    }
  }
}
