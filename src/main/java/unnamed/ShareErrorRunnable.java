/*
 * Posted to the share activity's handler after the share request throws. It shows the exception's
 * message, which may be null, through the activity's message dialog.
 */
package unnamed;

import cn.zhui.client2951893.ShareActivity;

final class ShareErrorRunnable implements Runnable {
   private ShareRequestRunnable parent;
   private Exception exception;

   ShareErrorRunnable(ShareRequestRunnable request, Exception exception) {
      this.parent = request;
      this.exception = exception;
   }

   public final void run() {
      ShareActivity.showMessage(this.parent.owner.activity, this.parent.owner.activity, this.exception.getMessage());
   }
}
