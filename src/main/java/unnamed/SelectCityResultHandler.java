/*
 * Handles results from screens this city picker started with REQUEST_PAGE. Code 10000 forwards the
 * returned data as the picker's own result and closes it, 10001 closes it without setting a
 * result, and any other code or request is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopSelectCityView;
import cn.zhui.client2951893.BaseActivity;

public final class SelectCityResultHandler implements ActivityResultCallback {

    private WeShopSelectCityView activity;

    public SelectCityResultHandler(WeShopSelectCityView mWeShopSelectCityView) {
        this.activity = mWeShopSelectCityView;
    }

    @Override
    public void onActivityResult(int callerId, int resultCode, Intent data) {
        if (callerId == BaseActivity.REQUEST_PAGE && resultCode == 10000) {
            WeShopSelectCityView.getActivity(this.activity).setResult(10000, data);
            WeShopSelectCityView.getActivity(this.activity).finish();
        } else if (callerId == BaseActivity.REQUEST_PAGE && resultCode == 10001) {
            WeShopSelectCityView.getActivity(this.activity).finish();
        }
    }

}
