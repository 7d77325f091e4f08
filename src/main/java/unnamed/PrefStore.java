/*
 * Wraps one SharedPreferences with the defaults "" and false for missing keys; each put commits at
 * once before it returns.
 */
package unnamed;

import android.content.SharedPreferences;

/** Reads and writes one preferences file, with "" for a missing string. */
public final class PrefStore {
	private SharedPreferences prefs;

	public PrefStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		// commit writes on the calling thread and returns whether it succeeded, which is dropped
		// here.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
