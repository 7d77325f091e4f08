package unnamed;

import java.security.MessageDigest;

/** Hashes for cache file names. */
public final class HashUtil {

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
