/*
 * Calls the server logout endpoint off the UI thread. It then posts either the success or the
 * failure runnable to the activity's handler, so all UI changes happen on the main thread.
 */
package unnamed;

import org.json.JSONObject;

import cn.zhui.client2951893.OptionListActivity;

final class LogoutRequestRunnable implements Runnable {
   final LogoutDialogListener parent;

   LogoutRequestRunnable(LogoutDialogListener listener) {
      this.parent = listener;
   }

   public final void run() {
      try {
         OptionListActivity activity = this.parent.parent.host.activity;
         String url = UrlBuilder.baseUrl(activity, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(activity);
         ResultInfo result = ResultInfo.of(new JSONObject(HttpClient.request(activity, url, 0, true, false)));
         if(result.success) {
            this.parent.parent.host.activity.handler.post(new LogoutSuccessRunnable(this));
         } else {
            this.parent.parent.host.activity.handler.post(new LogoutFailureRunnable(this));
         }
      } catch (Exception e) {
         e.printStackTrace();
         this.parent.parent.host.activity.handler.post(new LogoutFailureRunnable(this));
      }

   }
}
