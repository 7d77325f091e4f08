package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/** Hashes for cache file names, and drawables by name. */
public final class HashUtil {

	/** The id of the drawable with the name. */
	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return Integer.toHexString(text.hashCode());
		}
	}
}
