/*
 * Applies a successful CountdownCheckTask result: it marks the profile not followed, shows the
 * lowered fan count and resets the follow text.
 */
package unnamed;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class CountdownTickUpdater implements Runnable {
	private CountdownCheckTask outer;
	private CheckResult result;
	
	CountdownTickUpdater(CountdownCheckTask outer, CheckResult result) {
		this.outer = outer;
		this.result = result;
	}
	
    public final void run(){
    	WeShopPersonalCenterView.getProfile(this.outer.view).followed = false;
		// The pre-decrement lowers the stored count before it is shown, so 12 becomes 11 in both
		// the profile and the text.
		WeShopPersonalCenterView.getFansText(this.outer.view).setText(WeShopPersonalCenterView.getActivity(this.outer.view).getResources().getString(R.string.personal_center_p5_text3) + " " 
				+ (--WeShopPersonalCenterView.getProfile(this.outer.view).fansCount));
		WeShopPersonalCenterView.getFollowText(this.outer.view).setText(WeShopPersonalCenterView.getActivity(this.outer.view).getResources().getString(R.string.personal_center_p1_text2) + "TA");
		// A null followId keeps the profile's current one.
		if(this.result.followId != null)
		{
			WeShopPersonalCenterView.getProfile(this.outer.view).followId = this.result.followId;
		}
    }
}
