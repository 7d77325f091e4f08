package unnamed;

/** A check group of a form: the field name that its checked values go under. */
public final class CheckItem {
	public String key;

	public CheckItem(String key) {
		this.key = key;
	}
}
