/*
 * Reads the "url" extra from the intent that launched the holder's activity and passes it to the
 * start-URL loader; a missing extra is passed on as null.
 */
package unnamed;

import cn.zhui.client2951893.PhoneGap;

final class LoadIntentUrlRunnable implements Runnable {
   private SplashHolder owner;

   LoadIntentUrlRunnable(SplashHolder holder) {
      this.owner = holder;
   }

   public final void run() {
      String url = this.owner.gap.getIntent().getStringExtra("url");
      PhoneGap.loadStartUrl(this.owner.gap, url);
   }
}
