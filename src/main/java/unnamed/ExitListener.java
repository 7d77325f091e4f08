/*
 * Exit button of the load-error dialog: finishes the grid view's activity, which it reaches
 * through the error task and that task's HtmlLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.CListGridView;

final class ExitListener
        implements DialogInterface.OnClickListener {

    private ErrorDialogTask2 owner;

    ExitListener(ErrorDialogTask2 errorDialogTask2) {

        this.owner = errorDialogTask2;
    }

    public final void onClick(DialogInterface dialog, int which) {
    	CListGridView.getActivity(owner.owner.view).finish();
    }
}
