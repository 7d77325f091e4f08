package unnamed;

import cn.zhui.client2951893.view.WeShopFriendDynamicView;

/**
 * Fetches the page at the view's next-page index and drops empty type 4 entries. It then posts the
 * page to be appended after two seconds.
 */
public final class FriendDynamicLoadMoreTask
  implements Runnable
{
  final WeShopFriendDynamicView view;

  public FriendDynamicLoadMoreTask(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
    this.view = paramWeShopFriendDynamicView;
  }

  @Override
  public final void run()
  {
    try
    {
      int j = 0;
      FriendDynamicResponse localFriendDynamicResponse = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getNextPage(this.view), 20);
      if (localFriendDynamicResponse.status.success)
      {
        WeShopFriendDynamicView.setPageIndex(this.view, localFriendDynamicResponse.paging.pageIndex);
        WeShopFriendDynamicView.setNextPage(this.view, localFriendDynamicResponse.paging.nextPage);
        if (WeShopFriendDynamicView.getNextPage(this.view) > WeShopFriendDynamicView.getPageCount(this.view))
          WeShopFriendDynamicView.getFooter(this.view).allLoaded = true;
        else
          WeShopFriendDynamicView.getFooter(this.view).allLoaded = false;
        // Drop type 4 entries that have nothing to show
        while (j < localFriendDynamicResponse.items.size())
        {
          // A type 4 entry needs a non-null detail, or this check throws and the whole page is
          // dropped. j-- offsets the j++ below so the element shifted into slot j is checked too.
          if ((((DynamicItem)localFriendDynamicResponse.items.get(j)).type == 4) && (((DynamicItem)localFriendDynamicResponse.items.get(j)).detail.item == null))
          {
            localFriendDynamicResponse.items.remove(j);
            j--;
          }
          j++;
        }
        WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicLoadMoreApplier(this, localFriendDynamicResponse), 2000L);
      }
      else
      {
        WeShopFriendDynamicView.getHandler(this.view).post(() -> WeShopFriendDynamicView.setLoading(this.view, false));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopFriendDynamicView.getHandler(this.view).post(() -> WeShopFriendDynamicView.setLoading(this.view, false));
    }
  }
}
