/*
 * Builds the splash screen on the activity. It sets the root view as the content and creates a
 * full-size, centred, vertical layout with the splash background colour and optional
 * touch-to-skip. For splash modes 0 and 1 it adds an image view and starts IconLoadTask2 to fill
 * it from the splash image URL.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2951893.PhoneGap;
import android.view.Gravity;

final class SplashLayoutTask implements Runnable {
   final SplashHolder owner;

   SplashLayoutTask(SplashHolder holder) {
      this.owner = holder;
   }

   public final void run() {
      this.owner.gap.setContentView(PhoneGap.rootView(this.owner.gap));
      PhoneGap.setSplashLayout(this.owner.gap, new LinearLayout(this.owner.gap));
      // -1 is MATCH_PARENT, so the splash layout fills the root. The -2 below is WRAP_CONTENT, so
      // the image takes its scaled size.
      PhoneGap.splashLayoutToFill(this.owner.gap).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      PhoneGap.splashLayoutToCenter(this.owner.gap).setGravity(Gravity.CENTER);
      PhoneGap.splashLayoutToOrient(this.owner.gap).setOrientation(LinearLayout.VERTICAL);
      PhoneGap.splashLayoutToPaint(this.owner.gap).setBackgroundColor(this.owner.gap.splash.backgroundColor);
      // The touch listener is attached only when skipping on touch is configured; otherwise the
      // splash stays until the scheduled hide task or an icon tap.
      if(this.owner.gap.splash.skipOnTouch) {
         PhoneGap.splashLayoutToTouch(this.owner.gap).setOnTouchListener(new SplashTouchListener(this));
      }

      // Any other mode adds neither the image nor the splash layout to the root view, and no icon
      // load starts.
      switch(this.owner.gap.splash.mode) {
      case 0:
      case 1:
         PhoneGap.setSplashImage(this.owner.gap, new ImageView(this.owner.gap));
         PhoneGap.splashImageToSize(this.owner.gap).setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
         PhoneGap.splashLayoutToHoldImage(this.owner.gap).addView(PhoneGap.splashImageToAdd(this.owner.gap));
         PhoneGap.rootViewToHoldLayout(this.owner.gap).addView(PhoneGap.splashLayoutToAdd(this.owner.gap));
         (new IconLoadTask2(this.owner.gap, this.owner.gap, PhoneGap.splashImageToLoad(this.owner.gap), this.owner.gap.splash.actions)).execute(new String[]{this.owner.gap.splash.imageUrl});
      default:
      }
   }
}
