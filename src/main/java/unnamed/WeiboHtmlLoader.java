/*
 * Fetches a detail page's HTML for the view's action item and renders it. The view's loading flag
 * keeps runs from overlapping. On success the page is rendered and the progress dialog closed. A
 * failed result is posted to the handler as HtmlLoadedPoster, and an exception is posted as
 * LoadErrorDialogTask, which offers a retry.
 */
package unnamed;

import cn.zhui.client2951893.view.WeiboDetailPageView;

public final class WeiboHtmlLoader implements Runnable {

    final WeiboDetailPageView view;

    public WeiboHtmlLoader(WeiboDetailPageView weiboDetailPageView) {
        this.view = weiboDetailPageView;
    }

    @Override
    public final void run() {
        // A run that finds the flag already set returns at once and does nothing.
        if (!WeiboDetailPageView.isLoading(this.view)) {

            WeiboDetailPageView.setLoading(this.view, true);
            ApiClient.debug("AppDebug", "StartLoadingHtml");

            try {
                // The result is stored on the view before it is checked, so WeiboDetailCallbackOne
                // and the posted tasks read the same object.
                WeiboDetailPageView.setPageResult(this.view, ApiClient.fetchHtmlPageInfo(WeiboDetailPageView
                        .getActivity(this.view), WeiboDetailPageView.getActionItem(this.view).zid,
                        WeiboDetailPageView.getActionItem(this.view).actionId, "",
                        WeiboDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200,
                        WeiboDetailPageView.getActionItem(this.view), true));
                ApiClient.debug("AppDebug", "EndLoadingHtml");
                if (WeiboDetailPageView.getPageResult(this.view).result.success) {
                    WeiboDetailPageView.renderHtml(this.view, (WeiboDetailPageView.getActivity(this.view)),
                            (WeiboDetailPageView.getPageResult(this.view).content));
                    WeiboDetailPageView.setLoading(this.view, false);
                    WeiboDetailPageView.getProgressDialog(this.view).dismiss();
                } else {
                    final ResultInfo ri = WeiboDetailPageView.getPageResult(this.view).result;
                    WeiboDetailPageView.getHandler(this.view).post(new HtmlLoadedPoster(this, ri));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // The flag is cleared before the error dialog is posted, so a retry from that
                // dialog is not stopped by the guard above.
                WeiboDetailPageView.setLoading(this.view, false);
                WeiboDetailPageView.getProgressDialog(this.view).dismiss();

                WeiboDetailPageView.getHandler(this.view).post(new LoadErrorDialogTask(this, ex));
            }
        }

    }

}
