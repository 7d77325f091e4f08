/*
 * Applies a refresh result. It resets the page index to 1, replaces the list's contents with the
 * new items, points the adapter at the list, refreshes it and finishes loading.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopFriendDynamicView;

final class FriendDynamicRefreshApplier
  implements Runnable
{
  private FriendDynamicRefreshTask task;
  private FriendDynamicResponse response;

  FriendDynamicRefreshApplier(FriendDynamicRefreshTask task, FriendDynamicResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    WeShopFriendDynamicView.setPageIndex(this.task.view, 1);
    // Clearing before addAll drops items from earlier pages, so only the fresh first page remains.
    WeShopFriendDynamicView.getItems(this.task.view).clear();
    WeShopFriendDynamicView.getItems(this.task.view).addAll(this.response.items);
    WeShopFriendDynamicView.getAdapter(this.task.view).items = WeShopFriendDynamicView.getItems(this.task.view);
    WeShopFriendDynamicView.getAdapter(this.task.view).notifyDataSetChanged();
    WeShopFriendDynamicView.finishLoading(this.task.view);
  }
}
