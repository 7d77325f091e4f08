/*
 * Schedules the activity's hide-splash task on its handler, delayed by the splash delay in the
 * splash settings, which postDelayed reads as milliseconds.
 */
package unnamed;

import cn.zhui.client2951893.PhoneGap;

final class SplashDelayRunnable implements Runnable {
   private SplashHolder owner;

   SplashDelayRunnable(SplashHolder holder) {
      this.owner = holder;
   }

   public final void run() {
      this.owner.gap.handler.postDelayed(PhoneGap.hideSplashTask(this.owner.gap), this.owner.gap.splash.delay);
   }
}
