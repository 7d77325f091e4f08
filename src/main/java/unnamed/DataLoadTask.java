/*
 * Fetches personal center data with ApiClient.loadPersonalCenter for the current profile's user.
 * On success it replaces the profile and posts LoadCompleteUpdater to redraw the follow and fan
 * texts.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class DataLoadTask implements Runnable {
	final ActivityResultHandler outer;
	
	DataLoadTask(ActivityResultHandler outer) {
		this.outer = outer;
	}
	
    public final void run(){
        try {
        	LoadResult result = ApiClient.loadPersonalCenter(WeShopPersonalCenterView.getActivity(this.outer.view), WeShopPersonalCenterView.getProfile(this.outer.view).user.userId, 1, 20);
            if (result.status.success) {
            	WeShopPersonalCenterView.setProfile(this.outer.view, result.profile);
            	WeShopPersonalCenterView.getHandler(this.outer.view).post(new LoadCompleteUpdater(this));
            }
        } catch (Exception e) {
            // A failure is only printed and leaves the old profile in place.
            e.printStackTrace();
        } 
    }
}
