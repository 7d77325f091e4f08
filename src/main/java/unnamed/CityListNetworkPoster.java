/*
 * Runs on the add view's handler and shows the city_list_empty string through the view's
 * showMessage.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

final class CityListNetworkPoster
  implements Runnable
{
  CityListNetworkPoster(CityListErrorPoster parent)
  {
    this.parent = parent;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView addView = this.parent.loader.host.view;
    String message = addView.getResources().getString(R.string.city_list_empty);
    WeShopReceiverAddressAddView.showMessage(addView, WeShopReceiverAddressAddView.getActivity(addView), message);
  }

  private CityListErrorPoster parent;
}
