/*
 * Opens ManageAccountActivity from the holder's activity when any dialog button reaches this
 * listener, and passes the extra isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951893.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener {
   private ActivityHolder parent;

   ManageAccountDialogListener(ActivityHolder holder) {
      this.parent = holder;
   }

   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(this.parent.host.activity, ManageAccountActivity.class);
      intent.putExtra("isExtends", true);
      this.parent.host.activity.startActivity(intent);
   }
}
