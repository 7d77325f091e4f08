/*
 * Background worker, started on a new thread by ExpandToggleListener. It sends the cart-add
 * request for the view's current item, SKU and count, and parses the reply into a CartAddResult.
 * It then posts the success, failure or error runnable to the view's UI handler. The progress
 * dialog that the listener showed is dismissed both on the normal path and in the exception
 * handler.
 */
package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopDetailPageView;

final class CartAddRunnable implements Runnable
{
    /**
     * Package-visible so the posted runnables can reach the detail view through owner.owner.view.
     */
    final ExpandToggleListener owner;
    CartAddRunnable(ExpandToggleListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        try
        {
            BaseActivity context = WeShopDetailPageView.getBaseActivity(owner.view);
            long itemId = WeShopDetailPageView.getItemId(owner.view);
            long skuId = WeShopDetailPageView.getSkuId(owner.view);
            int buyCount = WeShopDetailPageView.getCountPicker(owner.view).getCount();
            // For item 12, SKU 34 and count 2, the query part is "?ItemID=12&SkuId=34&Num=2",
            // followed by the common parameters.
            String url = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsShopCartAdd." + UrlBuilder.extension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + buyCount + UrlBuilder.commonParams(context);
            CartAddResult result = new CartAddResult(HttpClient.request(context, url, 0, true, false));
            if (result.status.success)
            {
                // A successful reply with a count of zero or less posts nothing, so no toast or
                // badge update follows.
                if (result.count > 0)
                    WeShopDetailPageView.getUiHandler(owner.view).post(new CartAddSuccessRunnable(this, result));
            }
            else
            {
                WeShopDetailPageView.getUiHandler(owner.view).post(new CartAddFailRunnable(this, result));
            }
            // Reached after either a success or a failure status, so the dialog closes in both
            // cases.
            WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
        }
        catch (Exception ex)
        {
            // Failures in reading view state, in the request or in parsing all land here. The
            // dialog is closed, then the message goes to the UI thread.
            ex.printStackTrace();
            WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
            WeShopDetailPageView.getUiHandler(owner.view).post(new CartAddErrorRunnable(this, ex));
        }
    }
}
