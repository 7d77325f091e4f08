/*
 * Selects the entry at the index fixed at construction on the activity when the attached view is
 * clicked, passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.BaseActivity;

public final class PageSelectClickListener implements View.OnClickListener 
{
	private BaseActivity activity;
	private int index;

	public PageSelectClickListener(BaseActivity activity, int index) 
	{
		this.activity = activity;
		this.index = index;
	}
	
	public final void onClick(View v) 
	{
		this.activity.selectItem(index, true);
	}
}
