/*
 * Validates the address form and, when it passes, fills the view's ReceiverInfo and starts
 * SaveAddressTask on a new thread. Checks run in a fixed order and stop at the first failure with
 * a toast: region ids, street, name, mobile, then post code. Each passing field is written into
 * ReceiverInfo before the next check, so a later failure leaves the earlier fields already
 * updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

public final class SaveAddressClickListener
  implements View.OnClickListener
{
  public SaveAddressClickListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    // If any region id equals 0, the form fails with the region toast; this check runs before the
    // text fields are read.
    if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId != 0)) {
      // Only length zero is rejected here and in the checks below; input made only of spaces
      // passes.
      if (WeShopReceiverAddressAddView.getAddressInput(this.view).getText().length() == 0) {
        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_street_empty, Toast.LENGTH_SHORT).show();
      } else {
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressInput(this.view).getText().toString();
        if (WeShopReceiverAddressAddView.getNameInput(this.view).getText().length() == 0) {
          Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_name_empty, Toast.LENGTH_SHORT).show();
        } else {
          WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameInput(this.view).getText().toString();
          if (WeShopReceiverAddressAddView.getMobileInput(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_mobile_empty, Toast.LENGTH_SHORT).show();
          } else {
            WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(this.view).getText().toString();
            if (WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().length() == 0) {
              Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_postcode_empty, Toast.LENGTH_SHORT).show();
            } else {
              WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().toString();
              // fullAddress joins the three button texts and the street with single spaces: "P",
              // "C", "D" and "No 5 Road" give "P C D No 5 Road". AddressResultListener splits it
              // back on these spaces.
              WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = WeShopReceiverAddressAddView.getProvinceButton(this.view).getText() + " "
                  + WeShopReceiverAddressAddView.getCityButton(this.view).getText() + " "
                  + WeShopReceiverAddressAddView.getDistrictButton(this.view).getText() + " "
                  + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
              WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultAddress(this.view);
              // The dialog is shown here and dismissed by SaveAddressTask when it finishes or
              // fails.
              this.view.progressDialog.show();
              new Thread(new SaveAddressTask(this)).start();
            }
          }
        }
      }
    } else {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_region_empty, Toast.LENGTH_SHORT).show();
    }
  }

  final WeShopReceiverAddressAddView view;
}
