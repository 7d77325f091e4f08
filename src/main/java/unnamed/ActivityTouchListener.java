/*
 * Closes the activity's popups on every touch of the attached view, then returns false so the
 * touch still goes on to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener 
{
	private BaseActivity activity;
	
	public ActivityTouchListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) 
	{
		this.activity.closePopups();
		
		return false;
	}
}
