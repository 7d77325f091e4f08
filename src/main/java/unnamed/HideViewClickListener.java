/*
 * Hides the activity's overlay view on click. GONE also removes it from layout, not just from
 * sight.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener 
{
	private BaseActivity activity;
	
	public HideViewClickListener(BaseActivity activity) 
	{
		this.activity = activity;
	}

	public final void onClick(View v) 
	{
		activity.overlayView.setVisibility(View.GONE);
	}
}
