/*
 * Sends a registration request from a background thread and applies the outcome. The username and
 * common parameters go in the query string, phone and email are added only when non-empty, and the
 * password goes in the POST body. On success the login string is stored in memory and in the login
 * preferences, and the activity finishes with RESULT_OK. Otherwise a message is shown on the UI
 * thread.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.RegActivity;

import java.net.URLEncoder;
import android.content.Context;
import android.app.Activity;

final class RegRequestRunnable implements Runnable {
   private RegSubmitListener owner;
   private String username;
   private String password;
   private String phone;
   private String email;

   RegRequestRunnable(RegSubmitListener listener, String username, String password, String phone, String email) {
      this.owner = listener;
      this.username = username;
      this.password = password;
      this.phone = phone;
      this.email = email;
   }

   public final void run() {
      try {
         RegActivity activity = this.owner.owner.activity;
         // Example: username "a b" is form-encoded as a+b before it is placed in the URL.
         String url = UrlBuilder.baseUrl(activity, "") + "/passport/UserReg." + UrlBuilder.extension + "?" + "UserName" + "=" + URLEncoder.encode(this.username) + UrlBuilder.commonParams(activity);
         if(this.phone != null && !this.phone.equals("")) {
            url = url + "&" + "UserPhone" + "=" + URLEncoder.encode(this.phone);
         }

         if(this.email != null && !this.email.equals("")) {
            url = url + "&" + "UserEmail" + "=" + URLEncoder.encode(this.email);
         }

         // The password travels in the POST body, not the URL, and is encoded the same way as the
         // query values.
         LoginResult result = new LoginResult(HttpClient.post(activity, url, "PassWord" + "=" + URLEncoder.encode(this.password)));
         if(result.status.success) {
            SharedPreferences prefs = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            UrlBuilder.loginStr = result.loginStr;
            MyApplication.loggedIn = true;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("loginstr", result.loginStr);
            editor.putString("username", this.username);
            // The password is stored empty, so UserInfoView shows its not-stored text after
            // registration.
            editor.putString("password", "");
            editor.commit();
            this.owner.owner.activity.setResult(Activity.RESULT_OK);
            this.owner.owner.activity.finish();
         } else {
            activity.runOnUiThread(new Runnable() {
               public void run() {
                  ActionLauncher.showMessage(activity, result.status.message, result.status);
               }
            });
         }
      } catch (Exception e) {
         e.printStackTrace();
         // Any exception, such as a network or response-parsing failure, shows the generic failure
         // message on the UI thread.
         this.owner.owner.activity.runOnUiThread(() -> ActionLauncher.showFailure(this.owner.owner.activity, null));
      }

   }
}
