/*
 * Dialog button listener whose click handler has no body, so a press triggers no action of its
 * own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.ShareActivity;

public final class ShareEmptyDialogListener implements DialogInterface.OnClickListener {
   public ShareEmptyDialogListener(ShareActivity activity) {
   }

   public final void onClick(DialogInterface dialog, int which) {
   }
}
