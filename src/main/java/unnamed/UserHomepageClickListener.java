/*
 * Opens a user's home page: each click builds a fresh USER_HOME action and launches it through
 * ActionLauncher from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class UserHomepageClickListener implements View.OnClickListener {

    private WeShopUserInfoView weShopUserInfoView;
    private DynamicItem item;

    public UserHomepageClickListener(WeShopUserInfoView weShopUserInfoView,
            DynamicItem item) {
        this.weShopUserInfoView = weShopUserInfoView;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.USER_HOME;
        // A user id of 42 gives "&hpUid=42"; the item and its user must be non-null.
        actionItem.actionParam = "&hpUid=" + this.item.user.userId;
        ActionLauncher.launch(WeShopUserInfoView.getActivity(weShopUserInfoView), actionItem, null);
    }

}
