/*
 * Opens the option list screen for a result, marked as extended and as coming from the user info
 * view, with the hide-account flag deciding the HideAccount extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.OptionListActivity;
import cn.zhui.client2951893.view.WeShopUserInfoView;
import cn.zhui.client2951893.BaseActivity;

public final class UserInfoOptionClickListener implements View.OnClickListener {

    private WeShopUserInfoView weShopUserInfoView;

    public UserInfoOptionClickListener(WeShopUserInfoView activity) {
        this.weShopUserInfoView = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(this.weShopUserInfoView),
                OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // "1" sends true, "0" sends false, and any other value sends no extra at all; a null flag
        // throws here because equals is called on it.
        if (WeShopUserInfoView.getHideAccountFlag(weShopUserInfoView).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccountFlag(weShopUserInfoView).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(weShopUserInfoView).startActivityForResult(
                intent, BaseActivity.REQUEST_PAGE);
    }

}
