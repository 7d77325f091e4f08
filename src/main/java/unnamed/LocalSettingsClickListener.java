/*
 * Click listener for the local settings entry of the option list. It opens LocalSettingsActivity
 * with an explicit intent, using the adapter's activity as both context and launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener
{
	// -----------------------------------------------------------------------
	//       Fields
	// -----------------------------------------------------------------------
	
	private OptionListAdapter adapter;
	
	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------
	
	LocalSettingsClickListener(OptionListAdapter adapter)
	{
		// The adapter is kept only to reach its activity when a click happens.
		this.adapter = adapter;
	}
	
	// -----------------------------------------------------------------------
	//       Implement View.OnClickListener.onClick()
	// -----------------------------------------------------------------------
	
	public final void onClick(View v)
	{
		// Prepare intent
		Intent intent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
		// Show activity of local settings
		this.adapter.activity.startActivity(intent);
	}
}
