/*
 * Copies the picker's result (code 10000) into the add view. Each picked item sets both a region
 * button's text and the matching id in the view's ReceiverInfo. Levels fill in order: one item
 * sets only the province, two add the city, and three add the district.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;
import cn.zhui.client2951893.BaseActivity;

public final class CityPickResultListener
  implements ActivityResultCallback
{
  public CityPickResultListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == BaseActivity.REQUEST_PAGE) && (resultCode == 10000))
    {
      // The selection is stored on the view even when it is null or empty; in that case no button
      // or id changes.
      WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
      // province, city and district come in this order
      if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null) && (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0))
      {
        WeShopReceiverAddressAddView.getProvinceButton(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
        // A level that is not in the list keeps its previous id, and SaveAddressClickListener only
        // saves when all three ids are non-zero.
        if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1)
        {
          WeShopReceiverAddressAddView.getCityButton(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
          WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
          if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2)
          {
            WeShopReceiverAddressAddView.getDistrictButton(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
            WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
          }
        }
      }
    }
  }

  private WeShopReceiverAddressAddView view;
}
