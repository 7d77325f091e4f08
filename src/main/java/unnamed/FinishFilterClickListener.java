package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopFinishView;

public final class FinishFilterClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public FinishFilterClickListener(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // Builds action 232 with FilterType=0 and runs it through FilterLoadTask with target 1 and no
    // inner item or container.
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = ActionLauncher.ORDER_LIST;
    actionItem.actionParam = "FilterType=0";
    new FilterLoadTask(WeShopFinishView.getActivity(this.view), actionItem, 1, null, null, null).execute();
  }
}
