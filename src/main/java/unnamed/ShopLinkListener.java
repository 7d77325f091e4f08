/*
 * Click handler that launches a USER_HOME action for the shop's contact user. HomepageLinkListener
 * builds the same parameter from ownerUid instead of contactUid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class ShopLinkListener implements View.OnClickListener
{
    private WeShopDetailPageView view;

    public ShopLinkListener(WeShopDetailPageView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.USER_HOME;
        // For example, a contactUid of 9 gives "&hpUid=9".
        item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(view).shopInfo.contactUid;
        ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), item, null);
    }
}
