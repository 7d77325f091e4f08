/*
 * Click handler that launches a SHOP_HOME action for the loaded shop's ID on the view's activity,
 * with a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class ShopIdLinkListener implements View.OnClickListener
{
    private WeShopDetailPageView view;

    public ShopIdLinkListener(WeShopDetailPageView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.SHOP_HOME;
        // For example, a shopId of 5 gives the parameter "&shopId=5".
        item.actionParam = "&shopId=" + WeShopDetailPageView.getDetail(view).shopInfo.shopId;
        ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), item, null);
    }
}
