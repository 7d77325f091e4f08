/*
 * Runs on the splash owner to fade one splash view out over one second, hide a splash view, and
 * count down the shared splash latch so whatever waits on it can continue.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2951893.PhoneGap;
import android.view.View;

public final class FadeOutRunnable implements Runnable {
   private PhoneGap activity;

   public FadeOutRunnable(PhoneGap gap) {
      this.activity = gap;
   }

   public final void run() {
      AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
      animation.setDuration(1000L);
      PhoneGap.splashViewToFade(this.activity).startAnimation(animation);
      PhoneGap.splashViewToHide(this.activity).setVisibility(View.GONE);
      PhoneGap.splashLatch().countDown();
   }
}
