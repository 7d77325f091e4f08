/*
 * Loads one page of products for the personal center. It requests the home page with the action's
 * parameters plus kid=2 at 20 items per page, stores the returned current page and page count, and
 * sets the list's last-page flag when the two match. A successful result goes to the handler as a
 * PersonalCenterApplyTask, while an exception posts a PersonalCenterErrorTask instead.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {
	final WeShopPersonalCenterView view;
	public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			String url = WeShopPersonalCenterView.getActionItem(view).actionParam + "&kid=2";
			LoadResult result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(view), url, WeShopPersonalCenterView.getProductPage(view), 20);
			if (result.status.success) {
				WeShopPersonalCenterView.setProductPage(view, result.paging.currentPage);
				WeShopPersonalCenterView.setProductPageCount(view, result.paging.pageCount);
				// For example, page 3 of 3 sets lastPage to true and page 2 of 3 sets it to false.
				if (WeShopPersonalCenterView.getProductPage(view) == WeShopPersonalCenterView.getProductPageCount(view)) {
					WeShopPersonalCenterView.getListView(view).lastPage = true;
				} else {
					WeShopPersonalCenterView.getListView(view).lastPage = false;
				}
				
				WeShopPersonalCenterView.getHandler(view).post(
						new PersonalCenterApplyTask(this, result));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(
					new PersonalCenterErrorTask(this));
			e.printStackTrace();
		}
	}
}
