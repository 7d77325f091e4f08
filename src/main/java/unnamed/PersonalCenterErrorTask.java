/*
 * Runnable posted by PersonalCenterLoadTask after an exception; it closes the personal center
 * view's progress dialog.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class PersonalCenterErrorTask implements Runnable {
	
	private PersonalCenterLoadTask parent;
	PersonalCenterErrorTask(PersonalCenterLoadTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
	}
}
