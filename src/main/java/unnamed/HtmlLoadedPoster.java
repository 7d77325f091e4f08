/*
 * Carries a failed HTML load result to the page view's handler, where run shows that result's
 * error against the view's activity.
 */
package unnamed;

import cn.zhui.client2951893.view.WeiboDetailPageView;

final class HtmlLoadedPoster implements Runnable {

    private WeiboHtmlLoader loader;

    private ResultInfo ri;

    HtmlLoadedPoster(WeiboHtmlLoader loader, ResultInfo r) {
        this.loader = loader;
        this.ri = r;
    }

    @Override
    public final void run() {
        this.loader.view.showResultError(WeiboDetailPageView.getActivity(this.loader.view), this.ri);
    }
}
