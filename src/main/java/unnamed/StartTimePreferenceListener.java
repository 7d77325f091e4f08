/*
 * Handles a change of the start-hour list preference in local settings. It shows the chosen value
 * followed by the hour unit as the summary, then writes the same string under the "starttime" key
 * of the app's private preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2951893.LocalSettingsActivity;
import cn.zhui.client2951893.R;
import android.content.Context;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener
{
	// --------------------------------------------------------------------------------
	//       Fields
	// --------------------------------------------------------------------------------

	private LocalSettingsActivity activity;  // Parent activity
	private ListPreference preference;

	// --------------------------------------------------------------------------------
	//       Constructor method
	// --------------------------------------------------------------------------------

	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	// --------------------------------------------------------------------------------
	//       Implement Preference.OnPreferenceChangeListener
	// --------------------------------------------------------------------------------

	public final boolean onPreferenceChange(Preference p, Object newValue)
	{
		// Set the text description of the start hour
		this.preference.setSummary(((String)newValue + activity.getString(R.string.hour)));
		// Save the new preference value
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2951893_preferences", Context.MODE_PRIVATE).edit();
			// The raw string is stored. For example, choosing "8" saves "8", while the summary
			// reads "8" plus the hour text.
			editor.putString("starttime", (String)newValue);
			// commit() writes synchronously on the calling thread, so the value is saved before
			// the method returns.
			editor.commit();
		
		// Returning true lets the preference accept the change.
		return true;
	}
}
