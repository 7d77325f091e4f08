/*
 * Fetches the receiver list through ApiClient. On success with data, it stores the list in the
 * management view and refreshes it; on a failed status, it shows the server message. The failure
 * path switches to the UI thread through runOnUiThread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;

public final class AddressListLoader
  implements Runnable
{
  public AddressListLoader(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      Context context = WeShopReceiverAddressMgtView.getActivity(this.view);
      AddressListResult addressListResult = ApiClient.getReceiverList(context);
      
      if (addressListResult.status.success)
      {
        // A successful response without data leaves the current list unchanged and shows nothing.
        if (addressListResult.hasData)
        {
          WeShopReceiverAddressMgtView.setReceiverList(this.view, addressListResult);
          WeShopReceiverAddressMgtView.updateList(this.view);
        }
      }
      else
      {
        // On failure the server message is shown, on the UI thread, in an alert with one neutral button.
        WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view))
            .setIcon(R.drawable.ic_launcher)
            .setTitle(R.string.app_tip)
            .setMessage(addressListResult.status.message)
            .setNeutralButton(R.string.ok, new AddressListErrorDismissListener(this))::show);
      }
    }
    catch (Exception e)
    {
      // Any exception, including a network failure, is only logged and no message reaches the
      // user.
      e.printStackTrace();
    }
  }

  private WeShopReceiverAddressMgtView view;
}
