/*
 * Runs on the UI thread after a successful favorite request. It toasts the followed message,
 * relabels the button as following, marks the shop as favorited, and stores the returned
 * unfavorite action when one is present.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class PriceToastRunnable implements Runnable
{
    private CheckResult result;
    private PriceFetchRunnable owner;
    PriceToastRunnable(PriceFetchRunnable owner, CheckResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        Toast.makeText(WeShopDetailPageView.getBaseActivity(owner.view), WeShopDetailPageView.getBaseActivity(owner.view).getResources().getString(R.string.detail_followed), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFavoriteButton(owner.view).setText(R.string.detail_following);
        WeShopDetailPageView.getDetail(owner.view).shopInfo.favorited = true;
        // When no new action comes back, the previous unfavoriteAction stays, and
        // StockFetchRunnable later reads its parameter.
        if (result.unfavoriteAction != null)
        {
            WeShopDetailPageView.getDetail(owner.view).shopInfo.unfavoriteAction = result.unfavoriteAction;
        }
    }
}
