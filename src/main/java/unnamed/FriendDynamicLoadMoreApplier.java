/*
 * Posted on the view's handler after a page loads. It appends the new items to the view's list,
 * points the adapter at that list, refreshes it and ends the loading state.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopFriendDynamicView;

final class FriendDynamicLoadMoreApplier
  implements Runnable
{
  private FriendDynamicLoadMoreTask task;
  private FriendDynamicResponse response;

  FriendDynamicLoadMoreApplier(FriendDynamicLoadMoreTask task, FriendDynamicResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    // An empty page skips the append, but the adapter is still refreshed and loading still
    // finished.
    if (this.response.items.size() > 0)
    {
      WeShopFriendDynamicView.getItems(this.task.view).addAll(this.response.items);
    }
    WeShopFriendDynamicView.getAdapter(this.task.view).items = WeShopFriendDynamicView.getItems(this.task.view);
    WeShopFriendDynamicView.getAdapter(this.task.view).notifyDataSetChanged();
    WeShopFriendDynamicView.finishLoading(this.task.view);
  }
}
