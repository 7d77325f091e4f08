/*
 * Runs after DataLoadTask has stored a new profile and posted this task through the view's
 * handler. It redraws the follow and fan widgets from that profile.
 */
package unnamed;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class LoadCompleteUpdater implements Runnable {
	private DataLoadTask outer;
	
	LoadCompleteUpdater(DataLoadTask outer) {
		this.outer = outer;
	}

    public final void run(){
    	// A followed profile gets personal_center_p5_text4 and starts the follow icon animation.
    	// Otherwise personal_center_p1_text2 followed by TA is shown, with no animation.
    	if(WeShopPersonalCenterView.getProfile(this.outer.outer.view).followed)
    	{
			WeShopPersonalCenterView.getFollowText(this.outer.outer.view).setText(
            		WeShopPersonalCenterView.getActivity(this.outer.outer.view).getResources().getString(R.string.personal_center_p5_text4));
            WeShopPersonalCenterView.getFollowIcon(this.outer.outer.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(this.outer.outer.view));
    	}
		else
		{
			WeShopPersonalCenterView.getFollowText(this.outer.outer.view).setText(
            		WeShopPersonalCenterView.getActivity(this.outer.outer.view).getResources().getString(R.string.personal_center_p1_text2) + "TA");
		}
		// The fan text is the label, a space and the stored count, so a count of 12 ends in " 12".
		WeShopPersonalCenterView.getFansText(this.outer.outer.view).setText(
        		WeShopPersonalCenterView.getActivity(this.outer.outer.view).getResources().getString(R.string.personal_center_p5_text3) + " " +
				WeShopPersonalCenterView.getProfile(this.outer.outer.view).fansCount);
    }
}
