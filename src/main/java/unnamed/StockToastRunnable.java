/*
 * Runs on the UI thread after a successful unfavorite. It toasts the unfollowed message, relabels
 * the button as follow, clears the favorited flag, and stores a returned favorite action when
 * there is one.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class StockToastRunnable implements Runnable
{
    private CheckResult result;
    private StockFetchRunnable owner;
    StockToastRunnable(StockFetchRunnable owner, CheckResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        Toast.makeText(owner.view.getContext(), WeShopDetailPageView.getBaseActivity(owner.view).getResources().getString(R.string.detail_unfollowed), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFavoriteButton(owner.view).setText(R.string.detail_follow);
        WeShopDetailPageView.getDetail(owner.view).shopInfo.favorited = false;
        // If no new action is returned, the old favoriteAction stays, so PriceFetchRunnable still
        // finds a parameter for the next favorite.
        if (result.favoriteAction != null)
        {
            WeShopDetailPageView.getDetail(owner.view).shopInfo.favoriteAction = result.favoriteAction;
        }
    }
}
