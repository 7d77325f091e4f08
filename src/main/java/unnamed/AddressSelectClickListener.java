/*
 * Row button handler that picks an address. It hands the receiver at its row position back to the
 * calling activity as the ReceiverInfo extra with result 10002, then finishes the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressSelectClickListener
  implements View.OnClickListener
{
  AddressSelectClickListener(AddressListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View clicked)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
    Intent intent = new Intent();
    // The position was fixed when the row was bound, so it indexes the list as it was at that
    // time.
    intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getReceiverList(this.adapter.view).receivers.get(this.position));
    this.adapter.activity.setResult(10002, intent);
    this.adapter.activity.finish();
    WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
  }

  private AddressListAdapter adapter;
  private int position;
}
