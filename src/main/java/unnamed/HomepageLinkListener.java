/*
 * Click handler that launches a USER_HOME action for the shop owner's user ID, taken from the
 * loaded detail, on the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class HomepageLinkListener implements View.OnClickListener
{
    private WeShopDetailPageView view;

    public HomepageLinkListener(WeShopDetailPageView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.USER_HOME;
        // For example, an ownerUid of 77 gives "&hpUid=77".
        item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(view).shopInfo.ownerUid;
        ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), item, null);
    }
}
