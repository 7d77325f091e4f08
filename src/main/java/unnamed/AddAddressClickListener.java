/*
 * Handles a tap on the add button of the address list. It opens the shared base activity for a
 * result, with an action item that asks for the add-address page and both IsModify and IsFirst set
 * to false.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener
  implements View.OnClickListener
{
  AddAddressClickListener(AddressListInit owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View clicked)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
    Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.owner.view), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = ActionLauncher.ADDRESS_ADD;
    intent.putExtra("IsModify", false);
    intent.putExtra("IsFirst", false);
    intent.putExtra("ActionItem", actionItem);
    // REQUEST_PAGE is the request code AddressRefreshListener checks, so the list reloads when the
    // opened page returns 10003.
    WeShopReceiverAddressMgtView.getActivity(this.owner.view).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
  }

  private AddressListInit owner;
}
