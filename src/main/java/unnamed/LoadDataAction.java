package unnamed;

import android.os.Build;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts the cart-count task when a cart target exists and the shop enables carts. It starts the
 * related-items task unless MyApplication.relatedDisabled is set.
 */
public final class LoadDataAction implements ChangeCallback{
   private WeShopDetailPageView view;
   private ItemDetailResponse task;
   public LoadDataAction(WeShopDetailPageView paramWeShopDetailPageView, ItemDetailResponse paramItemDetailResponse)
   {
     this.view = paramWeShopDetailPageView;
     this.task = paramItemDetailResponse;
   }

   @Override
   public final void onChange() {
     if ((WeShopDetailPageView.getCartBadge(this.view) != null) && (this.task.shopInfo.cartEnabled))
     {
        // The task is stored on the view so CancelTasksAction can cancel it later.
        WeShopDetailPageView.setCartCountTask(this.view, new CartCountTask(WeShopDetailPageView.getBaseActivity(this.view), WeShopDetailPageView.getCartBadge(this.view),null));
       // From API 11, each task runs on a new pool of its own with 3 core threads and an unbounded
       // queue. Older versions use execute.
       if (Build.VERSION.SDK_INT >= 11)
         WeShopDetailPageView.getCartCountTask(this.view).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()), new Void[0]);
       else
         WeShopDetailPageView.getCartCountTask(this.view).execute(new Void[0]);
     }
     if (!MyApplication.relatedDisabled)
     {
       WeShopDetailPageView.setRelatedLoadTask(this.view, new RelatedLoadTask(WeShopDetailPageView.getBaseActivity(this.view)));
 
       if (Build.VERSION.SDK_INT >= 11)
         WeShopDetailPageView.getRelatedLoadTask(this.view).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()), new Void[0]);
       else
         WeShopDetailPageView.getRelatedLoadTask(this.view).execute(new Void[0]);
     }
   }
 }
