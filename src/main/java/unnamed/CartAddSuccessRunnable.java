/*
 * Runs on the UI thread after a cart add that succeeded with a positive count. It toasts the added
 * message, shows the cart badge with the returned count, and stores that count in
 * MyApplication.cartCount.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.view.WeShopDetailPageView;

final class CartAddSuccessRunnable implements Runnable
{
    private CartAddRunnable owner;
    private CartAddResult result;

    CartAddSuccessRunnable(CartAddRunnable owner, CartAddResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        Toast.makeText(WeShopDetailPageView.getBaseActivity(owner.owner.view), WeShopDetailPageView.getBaseActivity(owner.owner.view).getResources().getString(R.string.detail_added), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getCartBadge(owner.owner.view).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getCartBadge(owner.owner.view).setText("" + result.count);
        MyApplication.cartCount = result.count;
        // CartAddRunnable also dismisses this same dialog after posting this runnable, so dismiss
        // is called from both places.
        WeShopDetailPageView.getProgressDialog(owner.owner.view).dismiss();
    }
}
