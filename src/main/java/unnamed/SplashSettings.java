package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * How the splash shows: its image, how long it stays, its background, whether a touch skips it,
 * and in mode 0 the actions that a tap on it opens.
 */
public final class SplashSettings {
	public int mode;
	public String imageUrl = "";
	public long delay;
	public ArrayList actions = new ArrayList();
	public int backgroundColor = Color.WHITE;
	public boolean skipOnTouch;

	public SplashSettings(JSONObject json) {
		if (json != null) {
			mode = json.optInt("Mode");
			imageUrl = json.optString("ImageURL");
			delay = json.optLong("Delay");
			actions = ActionItem.list(json.optJSONArray("Actions"));
			backgroundColor = Color.parseColor(json.optString("BackgroundColor", "#FFFFFF"));
			skipOnTouch = json.optBoolean("SkipOnTouch");
		}
	}
}
