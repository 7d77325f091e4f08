/*
 * Closes the activity's popups whenever the touch callback it is registered with reports a touch
 * event.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2951893.BaseActivity;

public final class BaseActivityTouchListener implements TouchCallback
{
	private BaseActivity activity;
	
	public BaseActivityTouchListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	public final void onTouch(MotionEvent ev) 
	{
		this.activity.closePopups();
	}
}
