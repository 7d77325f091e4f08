/*
 * Sets result 60235 on the history screen's activity when it closes, so the latest-messages screen
 * reloads on return.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 历史消息结果回调
 * 
 */
public final class HistoryResultListener implements CloseCallback {

	private WeShopMessageHistroyListView listView;

	/**
	 * 历史消息结果回调
	 */
	public HistoryResultListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClose() {
		WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
	}

}
