/*
 * Calls ApiClient.cancelFollow with the activity and the profile's user id. Only when the result
 * reports success does it post a CountdownTickUpdater through the view's handler.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

public final class CountdownCheckTask implements Runnable {
	final WeShopPersonalCenterView view;
	
	public CountdownCheckTask(WeShopPersonalCenterView view) 
	{
		this.view = view;
	}
	
	public final void run()
	{
		try 
	    {
			CheckResult result = ApiClient.cancelFollow(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getProfile(this.view).user.userId);
	        if (result.status.success) 
	        {
	        	WeShopPersonalCenterView.getHandler(this.view).post(new CountdownTickUpdater(this, result));
	        }
	    } 
	    catch (Exception e) {
	        // Exceptions are only printed, and nothing in the view changes.
	        e.printStackTrace();
	    }
	}
}
