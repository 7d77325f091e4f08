/*
 * Reads a module's layout settings from a JSON object; titles fall back to black and subtitles to
 * dark grey when no settings are given.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.io.Serializable;

/** How a module lays out its entries: columns, image ratio, icon size, title colours. */
public final class LayoutConfig implements Serializable {
	public int columns;
	public int ratio;
	public boolean hideTitle;
	public int iconSize;
	public int titleColor = Color.BLACK;
	public int subtitleColor = Color.DKGRAY;

	/**
	 * With a null object, every number stays 0, hideTitle stays false and the colours keep their
	 * field defaults.
	 */
	public LayoutConfig(JSONObject json) {
		if (json != null) {
			columns = json.optInt("Columns");
			ratio = json.optInt("Ratio");
			hideTitle = json.optBoolean("HideTitle");
			iconSize = json.optInt("IconSize");
			// A missing colour key takes the given default, but a present value that cannot be
			// parsed makes Color.parseColor throw IllegalArgumentException.
			titleColor = Color.parseColor(json.optString("TitleColor", "#000000"));
			subtitleColor = Color.parseColor(json.optString("SubtitleColor", "#444444"));
		}
	}
}
