/*
 * Runnable that posts a CityListNetworkPoster to the add view's handler to show the empty city
 * list message; CityListLoader uses it when the list has no data.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

final class CityListErrorPoster
  implements Runnable
{
  CityListErrorPoster(CityListLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.getHandler(this.loader.host.view).post(new CityListNetworkPoster(this));
  }

  final CityListLoader loader;
}
