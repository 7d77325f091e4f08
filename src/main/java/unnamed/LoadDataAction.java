/*
 * Starts the page's background loads when the callback fires. A cart-count task runs when the page
 * has a cart badge and the shop enables the cart, and a related-items task runs unless
 * MyApplication.relatedDisabled is set. Each task is stored on the page before it runs, so
 * CancelTasksAction can cancel it later.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.view.WeShopDetailPageView;


public final class LoadDataAction implements ChangeCallback{
   private WeShopDetailPageView view;
   private ItemDetailResponse detail;
   public LoadDataAction(WeShopDetailPageView view, ItemDetailResponse detail)
   {
     this.view = view;
     this.detail = detail;
   }

   @Override
   public final void onChange() {
     // A missing badge or a disabled cart leaves the cart task unset, which is why cancelling
     // checks it for null.
     if ((WeShopDetailPageView.getCartBadge(this.view) != null) && (this.detail.shopInfo.cartEnabled))
     {
        WeShopDetailPageView.setCartCountTask(this.view, new CartCountTask(WeShopDetailPageView.getBaseActivity(this.view), WeShopDetailPageView.getCartBadge(this.view),null));
       // From API 11, each task runs in parallel on the shared thread pool. Older versions use
       // execute.
       if (Build.VERSION.SDK_INT >= 11)
         WeShopDetailPageView.getCartCountTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
       else
         WeShopDetailPageView.getCartCountTask(this.view).execute(new Void[0]);
     }
     if (!MyApplication.relatedDisabled)
     {
       WeShopDetailPageView.setRelatedLoadTask(this.view, new RelatedLoadTask(WeShopDetailPageView.getBaseActivity(this.view)));
 
       // Uses the same executor choice as the cart task above.
       if (Build.VERSION.SDK_INT >= 11)
         WeShopDetailPageView.getRelatedLoadTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
       else
         WeShopDetailPageView.getRelatedLoadTask(this.view).execute(new Void[0]);
     }
   }
 }
