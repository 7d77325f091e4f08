/*
 * Finishes the given activity when the attached view is clicked, closing that screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.BaseActivity;

public final class FinishClickListener implements View.OnClickListener 
{
	private BaseActivity activity;
	
	public FinishClickListener(BaseActivity activity) 
	{
		this.activity = activity;
	}

	public final void onClick(View v) 
	{
		activity.finish();
	}
}
