/*
 * On click, builds a CHAT action for the stored user and runs it through MessageSendTask2 with
 * target 0 from the finish view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopFinishView;

public final class FinishFollowClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;
  private long userId;

  public FinishFollowClickListener(WeShopFinishView view, long userId)
  {
    this.view = view;
    this.userId = userId;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = ActionLauncher.CHAT;
    // With userId 42 the parameter is "&toUID=42".
    actionItem.actionParam = ("&toUID=" + this.userId);
    new MessageSendTask2(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute();
  }
}
