/*
 * Handles a tap on the loaded splash icon. When the task holds at least one action item, it
 * launches the first one, cancels the pending hide-splash callback, hides the splash and counts
 * down the splash latch; with no items the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.PhoneGap;

final class IconClickListener2 implements View.OnClickListener {
   private IconLoadTask2 task;

   IconClickListener2(IconLoadTask2 task) {
      this.task = task;
   }

   public final void onClick(View view) {
      if(this.task.items.size() > 0) {
         ActionLauncher.launch(this.task.gap, (ActionItem)this.task.items.get(0), null);
         this.task.gap.handler.removeCallbacks(PhoneGap.hideSplashTask(this.task.gap));
         PhoneGap.splashViewToHideOnClick(this.task.gap).setVisibility(View.GONE);
         PhoneGap.splashLatch().countDown();
      }

   }
}
