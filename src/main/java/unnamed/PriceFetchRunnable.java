/*
 * Background worker that sends the favorite request using the shop's favorite action parameter. On
 * a successful status it posts PriceToastRunnable to the UI handler; any exception is only
 * printed.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class PriceFetchRunnable implements Runnable
{
    /**
     * Package-visible so PriceToastRunnable can reach the view.
     */
    final WeShopDetailPageView view;

    public PriceFetchRunnable(WeShopDetailPageView v)
    {
        view = v;
    }

    public void run()
    {
        try
        {
            CheckResult result = ApiClient.addFavorite(WeShopDetailPageView.getBaseActivity(view), WeShopDetailPageView.getDetail(view).shopInfo.favoriteAction.actionParam);
            if (result.status.success)
            {
                WeShopDetailPageView.getUiHandler(view).post(new PriceToastRunnable(this, result));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
