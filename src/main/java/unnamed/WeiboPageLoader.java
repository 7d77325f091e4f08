/*
 * Loads the next weibo list page for the detail view's current tab, using that tab's page counter.
 * The result is stored on the view. On failure PageLoadedPoster is posted to the handler; on
 * success WeiboListUpdater is posted, which appends the page and dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client2951893.view.WeiboDetailPageView;

public final class WeiboPageLoader implements Runnable {

    final WeiboDetailPageView view;

    public WeiboPageLoader(WeiboDetailPageView weiboDetailPageView) {
        this.view = weiboDetailPageView;
    }

    @Override
    public final void run() {

        try {
            // Tabs other than 1 and 2 fetch nothing, so the check below reads whatever list result
            // the view already holds.
            switch (WeiboDetailPageView.getCurrentTab(this.view)) {
                case 1:
                    WeiboDetailPageView.setListResult(this.view,
                            ApiClient.loadWeiboList(WeiboDetailPageView
                            .getActivity(this.view), WeiboDetailPageView
                            .getListParam(this.view),WeiboDetailPageView.getFirstListPage(this.view),false));
                    break;
                case 2:
                    WeiboDetailPageView.setListResult(this.view, ApiClient.loadWeiboList(WeiboDetailPageView
                            .getActivity(this.view), WeiboDetailPageView
                            .getListParam(this.view),WeiboDetailPageView.getSecondListPage(this.view),false));
                    break;
                default:
                    break;
            }

            if (!WeiboDetailPageView.getListResult(this.view).result.success) {
                final ResultInfo ri = WeiboDetailPageView.getListResult(this.view).result;
                WeiboDetailPageView.getHandler(this.view).post(new PageLoadedPoster(this,ri));
                // On failure the dialog is dismissed here; on success that is left to
                // WeiboListUpdater.
                WeiboDetailPageView.getProgressDialog(this.view).dismiss();
            } else {

                WeiboDetailPageView.getHandler(this.view).post(new WeiboListUpdater(this));

            }

        } catch (Exception e) {
            // An exception, including one from a missing list result, is only printed and the
            // dialog closed; no error is shown to the user.
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(this.view).dismiss();
        }

    }

}
