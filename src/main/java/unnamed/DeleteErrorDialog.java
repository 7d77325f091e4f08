/*
 * Runs on the detail view's handler and shows an alert with the app icon, the tip title and the
 * failed delete's message. Its one neutral button is handled by DeleteErrorDismissListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.view.WeShopReceiverAddressDetailView;

final class DeleteErrorDialog
  implements Runnable
{
  DeleteErrorDialog(DeleteAddressTask task, ResultInfo result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.clickListener.view))
        .setIcon(R.drawable.ic_launcher)
        .setTitle(R.string.app_tip)
        .setMessage(this.result.message)
        .setNeutralButton(R.string.ok, new DeleteErrorDismissListener(this))
        .show();
  }

  private ResultInfo result;
  private DeleteAddressTask task;
}
