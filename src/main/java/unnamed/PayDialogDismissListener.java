/*
 * Closes the dialog, then ends the pay list activity with the result code of its current pay item,
 * so the caller receives that item's outcome.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.PaylistActivity;

public final class PayDialogDismissListener implements DialogInterface.OnClickListener {
   private PaylistActivity activity;

   public PayDialogDismissListener(PaylistActivity activity) {
      this.activity = activity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.activity.setResult(this.activity.payItem.resultCode);
      this.activity.finish();
   }
}
