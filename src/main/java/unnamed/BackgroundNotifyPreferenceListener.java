package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2951893.CheckNewService;
import cn.zhui.client2951893.LocalSettingsActivity;
import cn.zhui.client2951893.R;
import cn.zhui.push.TuisongService;
import android.content.Context;

/** An event listener for detecting option change of local settings.
  */

public final class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener
{
	// --------------------------------------------------------------------------------
	//       Fields
	// --------------------------------------------------------------------------------

	private LocalSettingsActivity activity;  // Parent activity
	/**
	 * The checknewtype resource selects which background service this switch controls: "http" for
	 * CheckNewService and "socket" for TuisongService. With any other value, only the summary and
	 * the stored flag change.
	 */
	private CheckBoxPreference preference;

	// --------------------------------------------------------------------------------
	//       Constructor method
	// --------------------------------------------------------------------------------

	public BackgroundNotifyPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}
	
	// --------------------------------------------------------------------------------
	//       Implement Preference.OnPreferenceChangeListener
	// --------------------------------------------------------------------------------
	
	public final boolean onPreferenceChange(Preference p, Object newValue)
	{
		// Get reference to shared preferences
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2951893_preferences", Context.MODE_PRIVATE).edit();

		// If background notification was switched on
		if ((Boolean) newValue)
		{
			// If the install uses HTTP to check new
			if (this.activity.getString(R.string.checknewtype).equals("http"))
			{
				// Launch check new service
				this.activity.startService(new Intent(this.activity, CheckNewService.class));
			}

			// If the install uses Socket to check new
			if (this.activity.getString(R.string.checknewtype).equals("socket"))
			{
				// Launch check new service (TUISONG)
				this.activity.startService(new Intent(this.activity, TuisongService.class));
			}

			// Modify summary
			this.preference.setSummary
			(
				this.activity.getString(R.string.bgnotifyon)
			);

			// Save the new preference value
			editor.putBoolean("bgnotification", true);
			// Services are started or stopped before the flag is written. The flag is stored with
			// commit(), which writes synchronously.
			editor.commit();
		}
		else
		{
			// If the install uses HTTP to check new
			if (this.activity.getString(R.string.checknewtype).equals("http"))
			{
				// Stop check new service
				this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			}

			// If the install uses Socket to check new
			if (this.activity.getString(R.string.checknewtype).equals("socket"))
			{
				// Stop check new service (TUISONG)
				this.activity.stopService(new Intent(this.activity, TuisongService.class));
			}

			// Modify summary
			this.preference.setSummary
			(
				this.activity.getString(R.string.bgnotifyoff)
			);
			
			// Save the new preference value
			editor.putBoolean("bgnotification", false);
			// Stopping a service that is not running has no effect, so the off branch needs no
			// check of the current state.
			editor.commit();
		}

		// Returning true lets the checkbox show the new state.
		return true;
	}
}
