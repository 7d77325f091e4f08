/*
 * Worker that loads the city list and opens the city picker with it. A failed status posts the
 * server message, a list without data posts the empty-list message, and a loaded list starts the
 * picker for a result. The progress dialog is dismissed on every path, including exceptions.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

final class CityListLoader
  implements Runnable
{
  CityListLoader(AddressSaveClickListener host)
  {
    this.host = host;
  }

  @Override
  public final void run()
  {
    try
    {
      CityListResponse cityList = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.host.view), 1);
      if (!cityList.status.success)
      {
        WeShopReceiverAddressAddView.getHandler(this.host.view).post(new CityListResultPoster(this, cityList));
      }
      else if (cityList.hasData)
      {
        // open the city picker with the loaded list
        Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.host.view), BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cityListInfo", cityList);
        // The picker gets the list and level 0. Its result, code 10000, is read by
        // CityPickResultListener.
        bundle.putInt("level", 0);
        intent.putExtras(bundle);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.CITY_PICKER;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressAddView.getActivity(this.host.view).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
      }
      else
      {
        WeShopReceiverAddressAddView.getHandler(this.host.view).post(new CityListErrorPoster(this));
      }
      this.host.view.progressDialog.dismiss();
    }
    catch (Exception e)
    {
      this.host.view.progressDialog.dismiss();
      // Exceptions are only logged after the dialog is closed.
      e.printStackTrace();
    }
  }

  final AddressSaveClickListener host;
}
