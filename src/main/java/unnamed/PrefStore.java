package unnamed;

import android.content.SharedPreferences;

/** Reads one preferences file, with "" for a missing string. */
public final class PrefStore {
	private SharedPreferences prefs;

	public PrefStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}
}
