/*
 * Posted to the UI handler when the cart-add worker throws. It shows the exception's message as a
 * short toast; String.valueOf turns a null message into the text "null".
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class CartAddErrorRunnable implements Runnable
{
    private CartAddRunnable owner;
    private Exception error;

    CartAddErrorRunnable(CartAddRunnable owner, Exception error)
    {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run()
    {
        Toast.makeText(WeShopDetailPageView.getBaseActivity(owner.owner.view), String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
