/*
 * When clicked, takes the user from the finish view back to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.main;
import cn.zhui.client2951893.view.WeShopFinishView;

public final class FinishHomeClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public FinishHomeClickListener(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // Return to the existing main screen (CLEAR_TOP | SINGLE_TOP)
    Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
    // CLEAR_TOP finishes every activity above an existing main instance in the task. SINGLE_TOP
    // then delivers the intent to that instance through onNewIntent instead of creating a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopFinishView.getActivity(this.view).startActivity(intent);
  }
}
