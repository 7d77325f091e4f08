/*
 * Shows an error dialog for a failed list load, using the exception message as its text. Retry
 * goes to RetryListener and Exit goes to ExitListener, and both reach the grid view through owner.
 * Any exception while building or showing the dialog is swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListGridView;

final class ErrorDialogTask2 implements Runnable {

    final HtmlLoadTask owner;
    private Exception error;

    ErrorDialogTask2(HtmlLoadTask htmlLoadTask, Exception error) {
        this.owner = htmlLoadTask;
        this.error = error;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(CListGridView.getActivity(this.owner.view)).setIcon(R.drawable.error_icon).setTitle(R.string.data_error).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryListener(this)).setNegativeButton(R.string.exit, new ExitListener(this)).show();
        } catch (Exception e) {
        }
    }
}
