/*
 * On each click, launches the link action of the item's thirdField from the view's activity; the
 * item is fixed at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class UserInfoThirdFieldClickListener implements View.OnClickListener {

    private DynamicItem item;
    private WeShopUserInfoView view;

    public UserInfoThirdFieldClickListener(WeShopUserInfoView activity,
            DynamicItem item) {
        this.view = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), this.item.thirdField.linkAction, null);
    }

}
