/*
 * Performs a local logout when confirm is pressed. It clears the shared login string and logged-in
 * flag, blanks the stored login string, username and password, resets the TSID and haveSend
 * settings, and finishes the activity with result code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.zhui.client2951893.MyApplication;
import android.content.Context;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
   private LogoutClickListener parent;

   LogoutConfirmListener(LogoutClickListener listener) {
      this.parent = listener;
   }

   public final void onClick(DialogInterface dialog, int which) {
      UrlBuilder.loginStr = "";
      MyApplication.loggedIn = false;
      SharedPreferences prefs = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("loginstr", "");
      editor.putString("username", "");
      editor.putString("password", "");
      // commit() writes synchronously, so the cleared values are saved before the activity closes.
      editor.commit();
      this.parent.owner.activity.setResult(1);
      SharedPreferences settings = this.parent.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client2951893_preferences", Context.MODE_PRIVATE);
      PrefStore store = new PrefStore(settings);
      store.putString("TSID", "");
      store.putBoolean("haveSend", false);
      this.parent.owner.activity.finish();
   }
}
