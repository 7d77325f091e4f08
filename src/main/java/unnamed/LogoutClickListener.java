/*
 * Shows one of two dialogs when the login view is tapped, chosen by the login string captured when
 * the view was built.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2951893.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
   final UserInfoView owner;
   private String loginStr;

   LogoutClickListener(UserInfoView view, UserInfoActivity activity, String loginStr) {
      this.owner = view;
      // Captured once at construction, so a login or logout made later is not reflected until the
      // view is rebuilt.
      this.loginStr = loginStr;
   }

   public final void onClick(View view) {
      // A non-empty login string means a session exists, and the user gets a confirm/cancel dialog
      // leading to LogoutConfirmListener. An empty one offers login, register or later.
      if(!this.loginStr.equals("")) {
         (new AlertDialog.Builder(this.owner.activity)).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_tip).setMessage(R.string.logout_confirm).setPositiveButton(R.string.confirm, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
      } else {
         (new AlertDialog.Builder(this.owner.activity)).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_tip).setMessage(this.owner.activity.getString(R.string.not_logged_in)).setPositiveButton(R.string.login, new LoginPositiveListener(this)).setNeutralButton(R.string.register, new LoginNeutralListener(this)).setNegativeButton(R.string.later, new LoginNegativeListener(this)).show();
      }

   }
}
