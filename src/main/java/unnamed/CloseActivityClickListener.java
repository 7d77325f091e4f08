/*
 * Closes the detail page after a failed load: pressing the dialog's negative button finishes the
 * activity that owns the loader's page view, reached through the error task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeiboDetailPageView;

final class CloseActivityClickListener implements DialogInterface.OnClickListener {

    private LoadErrorDialogTask task;

    CloseActivityClickListener(LoadErrorDialogTask loadErrorDialogTask) {
        this.task = loadErrorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.task.loader.view).finish();
    }
}
