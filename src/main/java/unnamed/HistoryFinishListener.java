/*
 * A result callback that sets 60235 as the history screen's activity result when it receives
 * result code 4, and ignores other codes.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 历史消息完成回调
 * 
 */
public final class HistoryFinishListener implements ResultCallback {
	private WeShopMessageHistroyListView activity;

	/**
	 * 历史消息完成回调
	 */
	public HistoryFinishListener(WeShopMessageHistroyListView activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(int resultCode) {
		if (resultCode == 4) {
			// LastActivityResultListener answers 60235 by reloading the latest-messages list from
			// page 1.
			WeShopMessageHistroyListView.getActivity(activity).setResult(60235);
		}
	}

}
