/*
 * Shows the detail view's progress dialog and runs DeleteAddressTask on a new thread so the delete
 * request stays off the UI thread; the task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopReceiverAddressDetailView;

public final class DeleteAddressClickListener
  implements View.OnClickListener
{
  public DeleteAddressClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    new Thread(new DeleteAddressTask(this)).start();
  }

  final WeShopReceiverAddressDetailView view;
}
