/*
 * Applies an edited address to the detail view. When the edit page returns 10001 with a
 * ReceiverInfo extra, the view stores it and refills its province, city, district, street, name,
 * mobile and post code fields.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2951893.BaseActivity;

public final class AddressResultListener
  implements ActivityResultCallback
{
  public AddressResultListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == BaseActivity.REQUEST_PAGE) && (resultCode == 10001))
    {
      ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      WeShopReceiverAddressDetailView.setReceiverInfo(this.view, receiverInfo);
      // the full address is "province city district address"
      String[] parts = receiverInfo.fullAddress.split(" ", 4);
      WeShopReceiverAddressDetailView.getProvinceText(this.view).setText(parts[0]);
      WeShopReceiverAddressDetailView.getCityText(this.view).setText(parts[1]);
      WeShopReceiverAddressDetailView.getDistrictText(this.view).setText(parts[2]);
      WeShopReceiverAddressDetailView.getAddressText(this.view).setText(parts[3]);
      WeShopReceiverAddressDetailView.getNameText(this.view).setText(receiverInfo.receiverName);
      WeShopReceiverAddressDetailView.getMobileText(this.view).setText(receiverInfo.mobileNumber);
      WeShopReceiverAddressDetailView.getPostCodeText(this.view).setText(receiverInfo.postCode);
    }
  }

  private WeShopReceiverAddressDetailView view;
}
