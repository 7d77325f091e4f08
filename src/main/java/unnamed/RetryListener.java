/*
 * Retry button of the load-error dialog. It shows the grid view's loading dialog again, since the
 * failed load dismissed it, and starts the load runnable on a new thread with the page index and
 * parameters left unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.CListGridView;

final class RetryListener implements
        DialogInterface.OnClickListener {

    private ErrorDialogTask2 owner;

    RetryListener(ErrorDialogTask2 owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
    	CListGridView.getLoadingDialog(this.owner.owner.view).show();
        new Thread(CListGridView.getLoadRunnable(this.owner.owner.view)).start();
    }
}
