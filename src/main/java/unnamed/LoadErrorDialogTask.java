package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.view.WeiboDetailPageView;

/**
 * Shows the load error with retry and close buttons.
 */
final class LoadErrorDialogTask implements Runnable {
    final WeiboHtmlLoader loader;

    private Exception ex;

    LoadErrorDialogTask(WeiboHtmlLoader loader, Exception ec) {
        this.loader = loader;
        this.ex = ec;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loader.view))
                    .setIcon(2130837662)
                    .setTitle(2131165224).setMessage(ex.getMessage())
                    .setPositiveButton(2131165223,
                            new RetryLoadClickListener(this))
                    .setNegativeButton(2131165225,
                            new CloseActivityClickListener(this))
                    .show();
        } catch (Exception ec) {
            // A failure to show the dialog is only logged.
            ec.printStackTrace();
        }
    }

}
