/*
 * On a change, hands the page result stored in the detail view to its activity's updateContent, so
 * the shown content follows the latest load.
 */
package unnamed;

import cn.zhui.client2951893.view.WeiboDetailPageView;

public final class WeiboDetailCallbackOne implements ChangeCallback {

	private WeiboDetailPageView view;

	public WeiboDetailCallbackOne(WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	@Override
	public final void onChange() {
        WeiboDetailPageView.getActivity(this.view).updateContent(WeiboDetailPageView.getPageResult(this.view));
	}

}
