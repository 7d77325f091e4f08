/*
 * On a dialog click, shows the activity's progress dialog and starts a thread running
 * LogoutRequestRunnable; that dismisses the dialog later through its success or failure runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
   final ExitClickListener parent;

   LogoutDialogListener(ExitClickListener listener) {
      this.parent = listener;
   }

   public final void onClick(DialogInterface dialog, int which) {
      OptionListActivity.progressDialogOf(this.parent.host.activity).show();
      LogoutRequestRunnable request = new LogoutRequestRunnable(this);
      (new Thread(request)).start();
   }
}
