/*
 * Runs on the add view's handler and shows, through showMessage, the server message of a city list
 * response whose status failed.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

final class CityListResultPoster
  implements Runnable
{
  CityListResultPoster(CityListLoader loader, CityListResponse cityList)
  {
    this.loader = loader;
    this.cityList = cityList;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.loader.host.view, WeShopReceiverAddressAddView.getActivity(this.loader.host.view), this.cityList.status.message);
  }

  private CityListResponse cityList;
  private CityListLoader loader;
}
