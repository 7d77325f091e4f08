/*
 * Retry button for the error dialog: logs the restart, marks the activity as loading, and runs its
 * content loader again on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.main;

final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    private ErrorDialog owner;

    RetryDialogClickListener(ErrorDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiClient.log("loadContent Start 5");
        main.setLoading(this.owner.owner.activity, true);
        (new Thread(main.contentLoader(this.owner.owner.activity))).start();
    }
}
