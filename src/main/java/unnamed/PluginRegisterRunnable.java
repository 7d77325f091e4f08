/*
 * Initialises the holder's web view, then registers the service name PhoneGapZhuiPlugin with its
 * class name in that web view's plugin manager.
 */
package unnamed;

import cn.zhui.client2951893.PhoneGap;

final class PluginRegisterRunnable implements Runnable {
   private SplashHolder owner;

   PluginRegisterRunnable(SplashHolder holder) {
      this.owner = holder;
   }

   public final void run() {
      PhoneGap.initWebView(this.owner.gap);
      PhoneGap.webView(this.owner.gap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2951893.PhoneGapZhuiPlugin");
   }
}
