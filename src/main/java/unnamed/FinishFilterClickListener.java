package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopFinishView;

public final class FinishFilterClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public FinishFilterClickListener(WeShopFinishView paramWeShopFinishView)
  {
    this.view = paramWeShopFinishView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Builds action 232 with FilterType=0 and runs it through FilterLoadTask with target 1 and no
    // inner item or container.
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 232;
    localActionItem.actionParam = "FilterType=0";
    new FilterLoadTask(WeShopFinishView.getActivity(this.view), localActionItem, 1, null, null, null).execute();
  }
}
