package unnamed;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

/**
 * Fetches one page of 20 of the user's shops and posts (kid 3) at the shop page, and posts the
 * result to the handler; a failure only closes the progress dialog.
 */
public final class PersonalCenterPageTask implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterPageTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			String param = WeShopPersonalCenterView.getActionItem(view).actionParam + "&kid=3";
			LoadResult result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(view), param, WeShopPersonalCenterView.getShopPage(view), 20);
			WeShopPersonalCenterView.getHandler(view).post(result.status.success ? new PersonalCenterUpdateTask(this, result) : new PersonalCenterDismissTask(this));
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismissTask(this));
			e.printStackTrace();
		}
	}
}
