/*
 * On a load request, starts loading the detail view again against its own activity through
 * WeiboDetailPageView.startLoading.
 */
package unnamed;

import cn.zhui.client2951893.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements LoadCallback {

	private WeiboDetailPageView view;

	public WeiboDetailRefreshCallback(WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	@Override
	public final void onLoad() {
        WeiboDetailPageView.startLoading(this.view, WeiboDetailPageView.getActivity(this.view));
	}

}
