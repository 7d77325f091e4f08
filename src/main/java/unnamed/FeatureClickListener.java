/*
 * Shows the activity's feature panel when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.BaseActivity;

public final class FeatureClickListener implements View.OnClickListener 
{
	private BaseActivity activity;
	
	public FeatureClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(View v)
	{
		this.activity.featurePanel.show();
	}
}
