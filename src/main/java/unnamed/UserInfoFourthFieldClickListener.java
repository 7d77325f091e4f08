/*
 * On each click, launches the link action stored in the item's secondField from the view's
 * activity; the item is captured when the listener is made.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class UserInfoFourthFieldClickListener implements View.OnClickListener {

    private DynamicItem item;
    private WeShopUserInfoView view;

    public UserInfoFourthFieldClickListener(WeShopUserInfoView activity,
            DynamicItem item) {
        this.view = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), this.item.secondField.linkAction, null);
    }

}
