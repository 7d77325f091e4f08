/*
 * Sends the delete request for the detail view's receiver. On success it finishes the detail
 * activity with result 10003, which makes AddressRefreshListener reload the list. On failure it
 * posts a DeleteErrorDialog with the server message. The progress dialog is dismissed on every
 * path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopReceiverAddressDetailView;

final class DeleteAddressTask
  implements Runnable
{
  DeleteAddressTask(DeleteAddressClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      ResultInfo result = ApiClient.deleteReceiver(WeShopReceiverAddressDetailView.getActivity(this.clickListener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view));
      if (!result.success)
      {
        WeShopReceiverAddressDetailView.getHandler(this.clickListener.view).post(new DeleteErrorDialog(this, result));
      }
      else
      {
        Intent intent = new Intent();
        WeShopReceiverAddressDetailView.getActivity(this.clickListener.view).setResult(10003, intent);
        WeShopReceiverAddressDetailView.getActivity(this.clickListener.view).finish();
      }
      WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.view).dismiss();
    }
    catch (Exception e)
    {
      WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.view).dismiss();
      // Exceptions are only logged, with no message to the user.
      e.printStackTrace();
    }
  }

  final DeleteAddressClickListener clickListener;
}
