/*
 * Runnable that wires the address management screen: it sets the add button's click handler and
 * attaches a new AddressListAdapter to the list view.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;

public final class AddressListInit
  implements Runnable
{
  public AddressListInit(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(new AddAddressClickListener(this));
    AddressListAdapter adapter = new AddressListAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
    WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(adapter);
  }

  final WeShopReceiverAddressMgtView view;
}
