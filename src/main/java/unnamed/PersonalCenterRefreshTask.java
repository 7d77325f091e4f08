/*
 * Requests the refresh page of the personal center home page, using the action's parameters and 20
 * items per page. A successful result is posted to the view's handler as a
 * PersonalCenterRefresher, and an exception posts a DismissDialogTask2 instead.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
	
	final WeShopPersonalCenterView view;
	public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			LoadResult result = ApiClient.getHomePage(
					WeShopPersonalCenterView.getActivity(this.view),
					WeShopPersonalCenterView.getActionItem(this.view).actionParam,
					WeShopPersonalCenterView.getRefreshPage(this.view), 20);
			
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(
						new PersonalCenterRefresher(this, result));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(
					new DismissDialogTask2(this));
			e.printStackTrace();
		}
	}
}
