/*
 * Handles a change of the vibrate checkbox in local settings. It sets the summary to the
 * bgnotifyon or bgnotifyoff string according to the new value. It then writes the boolean under
 * the "vibrate" key of the app's private preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2951893.LocalSettingsActivity;
import cn.zhui.client2951893.R;
import android.content.Context;

/** An event listener for detecting option change of local settings.
  */

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener
{
	// --------------------------------------------------------------------------------
	//       Fields
	// --------------------------------------------------------------------------------

	private LocalSettingsActivity activity;  // Parent activity
	private CheckBoxPreference preference;

	// --------------------------------------------------------------------------------
	//       Constructor method
	// --------------------------------------------------------------------------------

	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	// --------------------------------------------------------------------------------
	//       Implement Preference.OnPreferenceChangeListener
	// --------------------------------------------------------------------------------

	public final boolean onPreferenceChange(Preference p, Object newValue)
	{
		// Modify summary
		this.preference.setSummary
		(
			(Boolean) newValue
				?
			activity.getString(R.string.bgnotifyon) : activity.getString(R.string.bgnotifyoff)
		);
		
		// Save the new preference value
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2951893_preferences", Context.MODE_PRIVATE).edit();
			// A CheckBoxPreference delivers its new state as a Boolean, which is unboxed for
			// putBoolean; checking the box stores true.
			editor.putBoolean("vibrate", (Boolean)newValue);
			// commit() writes synchronously and returns whether it succeeded; that result is not
			// checked.
			editor.commit();

		// Returning true accepts the change, so the checkbox also updates its own checked state.
		return true;
	}
}
