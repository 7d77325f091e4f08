package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2951893.CheckNewService;
import cn.zhui.client2951893.LocalSettingsActivity;
import cn.zhui.client2951893.R;
import android.content.Context;

/** An event listener for detecting option change of local settings.
  */

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener
{
	// --------------------------------------------------------------------------------
	//       Fields
	// --------------------------------------------------------------------------------

	private LocalSettingsActivity activity;  // Parent activity
	private ListPreference preference;

	// --------------------------------------------------------------------------------
	//       Constructor method
	// --------------------------------------------------------------------------------

	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}
	
	// --------------------------------------------------------------------------------
	//       Implement Preference.OnPreferenceChangeListener
	// --------------------------------------------------------------------------------
	
	public final boolean onPreferenceChange(Preference p, Object newValue)
	{
		// Only the first three entries of intervalValues are searched. The matching index picks
		// the summary from intervalLabels, so the two arrays must be kept in the same order.
		int i = 0;
		
		// Loop through the interval values to obtain index
		for (i = 0; i < 3; i++)
		{
			// If this is the correct one
			if (this.activity.intervalValues[i].equals(newValue))
			{
				// Exit the loop
				break;
			}
		}

		// Set the text description to that of the index of interval value
		this.preference.setSummary
		(
			this.activity.intervalLabels[i]
		);
		// Save the new preference value
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2951893_preferences", Context.MODE_PRIVATE).edit();
			editor.putString("interval", (String)newValue);
			// commit() writes synchronously, so the new interval is stored before the service is
			// restarted.
			editor.commit();

		// If the install uses HTTP to check new
		if (this.activity.getString(R.string.checknewtype).equals("http"))
		{
			// Restart the service
			this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			// Stopping before starting makes the HTTP check service begin anew after the change.
			// Other check types are left running as they are.
			this.activity.startService(new Intent(this.activity, CheckNewService.class));
		}

		// Returning true lets the preference keep the new value as well.
		return true;
	}
}
