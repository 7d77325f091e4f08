/*
 * Worker that saves the form's ReceiverInfo. A new address is sent by building a query URL for
 * HttpClient.request, and its returned id is stored before finishing with 10003. An edit goes
 * through ApiClient.modifyReceiver and finishes with 10001. Failed results post the server message
 * to the handler, exceptions post a generic failure, and the progress dialog is dismissed on every
 * path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SaveAddressTask
  implements Runnable
{
  SaveAddressTask(SaveAddressClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      if (!WeShopReceiverAddressAddView.isModify(this.clickListener.view))
      {
        // a new address is posted to the server directly
        BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.clickListener.view);
        ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view);
        // Text fields go through the one-argument URLEncoder.encode, which uses the platform
        // default charset; the other values are appended in their plain string form.
        String url = UrlBuilder.baseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + UrlBuilder.extension + "?Province=" + info.provinceId + "&City="
            + info.cityId + "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address)
            + "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber) + "&areaCode=" + info.areaCode
            + "&phoneNumber=" + info.phoneNumber + "&phoneExt=" + info.phoneExt + "&IsDefault=" + info.isDefault + UrlBuilder.commonParams(activity);
        SaveResponse response = new SaveResponse(HttpClient.request(activity, url, 0, true, false));
        if (response.result.success)
        {
          Intent intent = new Intent();
          // The server's new id is copied into ReceiverInfo so the caller receives the saved
          // address with its id.
          WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view).addressId = response.id;
          intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view));
          // 10003 makes AddressRefreshListener reload the address list.
          WeShopReceiverAddressAddView.getActivity(this.clickListener.view).setResult(10003, intent);
          WeShopReceiverAddressAddView.getActivity(this.clickListener.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getHandler(this.clickListener.view).post(new SaveErrorPoster(this, response));
        }
      }
      else
      {
        ResultInfo result = ApiClient.modifyReceiver(WeShopReceiverAddressAddView.getActivity(this.clickListener.view), WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view));
        if (result.success)
        {
          Intent intent = new Intent();
          intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view));
          // 10001 is the code AddressResultListener waits for to refresh the detail view.
          WeShopReceiverAddressAddView.getActivity(this.clickListener.view).setResult(10001, intent);
          WeShopReceiverAddressAddView.getActivity(this.clickListener.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getHandler(this.clickListener.view).post(new SaveResultPoster(this, result));
        }
      }
      this.clickListener.view.progressDialog.dismiss();
    } catch (Exception e) {
    	        this.clickListener.view.progressDialog.dismiss();
    	        e.printStackTrace();
    	        // The failure message is posted to the handler because this task runs off the UI
    	        // thread.
    	        WeShopReceiverAddressAddView.getHandler(this.clickListener.view).post(() -> ActionLauncher.showFailure(WeShopReceiverAddressAddView.getActivity(this.clickListener.view), null));
    }
  }

  final SaveAddressClickListener clickListener;
}
