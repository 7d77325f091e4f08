/*
 * Retries a failed load from the error dialog by running the page view's load task again on a new
 * thread and showing the view's progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeiboDetailPageView;

final class RetryLoadClickListener implements DialogInterface.OnClickListener {

    private LoadErrorDialogTask task;

    RetryLoadClickListener(LoadErrorDialogTask loadErrorDialogTask) {
        this.task = loadErrorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getLoadTask(this.task.loader.view)).start();
        WeiboDetailPageView.getProgressDialog(this.task.loader.view).show();
    }

}
