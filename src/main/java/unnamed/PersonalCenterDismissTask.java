/*
 * Runnable that closes the personal center view's progress dialog, reaching the view through the
 * PersonalCenterPageTask that created it.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class PersonalCenterDismissTask implements Runnable {
	
	private PersonalCenterPageTask parent;
	
	PersonalCenterDismissTask(PersonalCenterPageTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
	}
};
