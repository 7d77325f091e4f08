/*
 * Carries a failed weibo list result to the page view's handler, whose run shows that result's
 * error against the view's activity.
 */
package unnamed;

import cn.zhui.client2951893.view.WeiboDetailPageView;

final class PageLoadedPoster implements Runnable {

    private WeiboPageLoader loader;
    private ResultInfo ri;

    PageLoadedPoster(WeiboPageLoader loader, ResultInfo ri) {
        this.loader = loader;
        this.ri = ri;
    }

    @Override
    public final void run() {
        this.loader.view.showResultError((WeiboDetailPageView.getActivity(this.loader.view)), ri);
    }
}
