/*
 * Posted to the UI handler when the cart-add response reports failure. It shows the status message
 * from the parsed CartAddResult as a short toast on the detail view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class CartAddFailRunnable implements Runnable
{
    private CartAddRunnable owner;
    private CartAddResult result;

    CartAddFailRunnable(CartAddRunnable owner, CartAddResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        Toast.makeText(WeShopDetailPageView.getBaseActivity(owner.owner.view), result.status.message, Toast.LENGTH_SHORT).show();
    }
}
