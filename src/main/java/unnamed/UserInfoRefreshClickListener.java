/*
 * Reloads the friend feed: each click builds a FRIEND_FEED action without a parameter and runs a
 * new FriendDynamicLoadTask with mode 1 on the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class UserInfoRefreshClickListener implements View.OnClickListener {

    private WeShopUserInfoView weShopUserInfoView;

    public UserInfoRefreshClickListener(WeShopUserInfoView weShopUserInfoView) {
        this.weShopUserInfoView = weShopUserInfoView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.FRIEND_FEED;
        new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(weShopUserInfoView), actionItem,
                1, null, null, null).execute();
    }

}
