/*
 * Closes the personal center's progress dialog, reached through the view held by the
 * PersonalCenterRefreshTask that created this task.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class DismissDialogTask2 implements Runnable {
	private PersonalCenterRefreshTask outer;
	
	DismissDialogTask2(PersonalCenterRefreshTask outer) {
		this.outer = outer;
	}
	
    public final void run(){
    	WeShopPersonalCenterView.getProgressDialog(this.outer.view).dismiss();
    }
}
