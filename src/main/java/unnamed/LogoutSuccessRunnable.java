/*
 * Completes a server-confirmed logout on the UI thread. It clears the logged-in flag, the shared
 * login string and every login preference, returns result code 10099 with the isFromUserInfo
 * extra, shows a toast and closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.OptionListActivity;
import android.content.Context;

final class LogoutSuccessRunnable implements Runnable {
   private LogoutRequestRunnable parent;

   LogoutSuccessRunnable(LogoutRequestRunnable request) {
      this.parent = request;
   }

   public final void run() {
      MyApplication.loggedIn = false;
      UrlBuilder.loginStr = "";
      this.parent.parent.parent.host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
      Intent intent = new Intent();
      intent.putExtra("isFromUserInfo", this.parent.parent.parent.host.activity.fromUserInfo);
      this.parent.parent.parent.host.activity.setResult(10099, intent);
      Toast.makeText(this.parent.parent.parent.host.activity, this.parent.parent.parent.host.activity.getString(R.string.logout_done), Toast.LENGTH_SHORT).show();
      this.parent.parent.parent.host.activity.finish();
      // finish() only schedules teardown, so the progress dialog can still be reached and
      // dismissed here.
      OptionListActivity.progressDialogOf(this.parent.parent.parent.host.activity).dismiss();
   }
}
