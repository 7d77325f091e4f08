/*
 * Skips the splash on a touch. It cancels the pending hide-splash callback, hides the splash view,
 * counts down the splash latch and returns true to consume the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.PhoneGap;

final class SplashTouchListener implements View.OnTouchListener {
   private SplashLayoutTask owner;

   SplashTouchListener(SplashLayoutTask task) {
      this.owner = task;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      this.owner.owner.gap.handler.removeCallbacks(PhoneGap.hideSplashTask(this.owner.owner.gap));
      PhoneGap.splashViewToHideOnTouch(this.owner.owner.gap).setVisibility(View.GONE);
      PhoneGap.splashLatch().countDown();
      return true;
   }
}
