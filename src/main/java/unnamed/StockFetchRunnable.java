/*
 * Background worker that sends the unfavorite request with the shop's unfavorite action parameter.
 * When the status succeeds it posts StockToastRunnable to the UI handler. Exceptions, including a
 * missing action, are only printed.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class StockFetchRunnable implements Runnable
{
    /**
     * Package-visible so StockToastRunnable can reach the view.
     */
    final WeShopDetailPageView view;

    public StockFetchRunnable(WeShopDetailPageView v)
    {
        view = v;
    }

    public void run()
    {
        try
        {
            CheckResult result = ApiClient.removeFavorite(view.getContext(), WeShopDetailPageView.getDetail(view).shopInfo.unfavoriteAction.actionParam);
            if (result.status.success)
            {
                WeShopDetailPageView.getUiHandler(view).post(new StockToastRunnable(this, result));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
