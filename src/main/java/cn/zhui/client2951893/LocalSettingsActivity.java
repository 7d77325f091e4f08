/*
 * Builds the local preference screen from XML, then for each of five preferences sets its summary
 * from the stored value and attaches a change listener that gets this screen and that preference.
 * The interval arrays are read into public fields before any listener is attached.
 */
package cn.zhui.client2951893;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The settings that stay on this phone: notices in the background, vibration, how often to check
 * for new content and between which hours.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.localsettings);
		// Values and labels are parallel arrays from resources, kept public for code that holds
		// this screen.
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		CheckBoxPreference background = (CheckBoxPreference) findPreference("bgnotification");
		background.setSummary(background.isChecked() ? R.string.bgnotifyon : R.string.bgnotifyoff);
		background.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, background));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		// Vibration reuses the background notice's on and off strings.
		vibrate.setSummary(vibrate.isChecked() ? R.string.bgnotifyon : R.string.bgnotifyoff);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the label shown for the stored value, not the value itself.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the raw stored value plus the hour string, so a value of 8 shows as 8
		// followed by that text.
		start.setSummary(start.getValue() + getString(R.string.hour));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
	}
}
