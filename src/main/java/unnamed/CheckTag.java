package unnamed;

/** The value that a form's check box stands for. */
public final class CheckTag {
	public String value;

	public CheckTag(String value) {
		this.value = value;
	}
}
