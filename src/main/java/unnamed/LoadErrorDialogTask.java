/*
 * Shows the exception from a failed HTML load in an alert dialog and is run through the page
 * view's handler. Retry runs the view's load task again on a new thread, and the other button
 * closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.view.WeiboDetailPageView;

final class LoadErrorDialogTask implements Runnable {
    final WeiboHtmlLoader loader;

    private Exception ex;

    LoadErrorDialogTask(WeiboHtmlLoader loader, Exception ec) {
        this.loader = loader;
        this.ex = ec;
    }

    @Override
    public final void run() {
        // Any exception while building or showing the dialog is only printed, so it never escapes
        // into the handler that ran this task.
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loader.view))
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle(R.string.app_tip).setMessage(ex.getMessage())
                    .setPositiveButton(R.string.retry,
                            new RetryLoadClickListener(this))
                    .setNegativeButton(R.string.ok,
                            new CloseActivityClickListener(this))
                    .show();
        } catch (Exception ec) {
            ec.printStackTrace();
        }
    }

}
