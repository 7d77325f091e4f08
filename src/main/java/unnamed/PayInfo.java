package unnamed;

/** What the older pay screen pays with: the key that the plugin's signed answer is checked with, and the result that its opener awaits. */
public final class PayInfo {
	public String verifyKey = "";
	public int resultCode;
}
