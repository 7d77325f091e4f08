/*
 * Posted when the server reports the share as unsuccessful. It shows the server's message from the
 * stored share result through the activity's message dialog.
 */
package unnamed;

import cn.zhui.client2951893.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
   private ShareRequestRunnable parent;

   ShareSuccessRunnable(ShareRequestRunnable request) {
      this.parent = request;
   }

   public final void run() {
      ShareActivity.showMessage(this.parent.owner.activity, this.parent.owner.activity, ShareActivity.shareResultOf(this.parent.owner.activity).result.message);
   }
}
