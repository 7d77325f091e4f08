/*
 * Posted to the UI handler when the logout request fails or throws. It shows a short failure toast
 * and dismisses the progress dialog opened by LogoutDialogListener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.OptionListActivity;

final class LogoutFailureRunnable implements Runnable {
   private LogoutRequestRunnable parent;

   LogoutFailureRunnable(LogoutRequestRunnable request) {
      this.parent = request;
   }

   public final void run() {
      Toast.makeText(this.parent.parent.parent.host.activity, this.parent.parent.parent.host.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
      OptionListActivity.progressDialogOf(this.parent.parent.parent.host.activity).dismiss();
   }
}
