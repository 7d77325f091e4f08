/*
 * Hides the activity's overlay view when run, so it can be posted to a handler or view as a task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.BaseActivity;

public final class HideViewRunnable implements Runnable 
{
	private BaseActivity activity;
	
	public HideViewRunnable(BaseActivity activity) 
	{
		this.activity = activity;
	}

	public final void run() 
	{
		activity.overlayView.setVisibility(View.GONE);
	}
}
