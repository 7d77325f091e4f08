/*
 * Opens the order list filtered by type 6 by building an ORDER_LIST action with "FilterType=6",
 * setting the view's current action to 232 and running a FilterLoadTask with mode 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class UserInfoFilter6ClickListener implements View.OnClickListener {

    private WeShopUserInfoView weShopUserInfoView;

    public UserInfoFilter6ClickListener(WeShopUserInfoView weShopUserInfoView) {
        this.weShopUserInfoView = weShopUserInfoView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.ORDER_LIST;
        WeShopUserInfoView.setCurrentAction(this.weShopUserInfoView, 232);
        actionItem.actionParam = "FilterType=6";
        // Built anew on each click, since an AsyncTask instance executes only once.
        new FilterLoadTask(WeShopUserInfoView.getActivity(this.weShopUserInfoView), actionItem, 1,
                null, null, null).execute();
    }

}
