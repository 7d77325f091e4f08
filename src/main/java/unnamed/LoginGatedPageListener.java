/*
 * Click handler that first runs DensityUtils.checkLogin on the view's activity. Only when that
 * check passes does it launch the shop's link action from the loaded detail; otherwise nothing
 * further happens here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class LoginGatedPageListener implements View.OnClickListener
{
    private WeShopDetailPageView view;

    public LoginGatedPageListener(WeShopDetailPageView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        if (DensityUtils.checkLogin((Context) WeShopDetailPageView.getBaseActivity(view)))
        {
            ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), WeShopDetailPageView.getDetail(view).shopInfo.linkAction, null);
        }
    }
}
