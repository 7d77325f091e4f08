/*
 * Opens the current receiver for editing by starting the base activity for a result with the edit
 * action, IsModify set to true and the detail view's ReceiverInfo as an extra. The edit page's
 * 10001 result is handled by AddressResultListener, which refreshes the detail fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopReceiverAddressDetailView;

public final class EditAddressClickListener
  implements View.OnClickListener
{
  public EditAddressClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("IsModify", true);
    intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = ActionLauncher.ADDRESS_EDIT;
    intent.putExtra("ActionItem", actionItem);
    // The progress dialog is dismissed right after the start call returns, not when the edit page
    // closes.
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
  }

  private WeShopReceiverAddressDetailView view;
}
