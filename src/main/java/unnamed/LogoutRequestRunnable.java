package unnamed;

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
         ResultInfo result = new ResultInfo(HttpClient.request(activity, url, 0, true, false).getNode("StatusInfo"));
         if(result.success) {
            this.parent.parent.host.activity.handler.post(new LogoutSuccessRunnable(this));
         } else {
            this.parent.parent.host.activity.handler.post(new LogoutFailureRunnable(this));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
