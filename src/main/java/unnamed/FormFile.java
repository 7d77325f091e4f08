package unnamed;

/** A file that an upload sends as a form field. */
public final class FormFile {
	public final String fileName;
	public final byte[] data;
	public final String formName;
	public final String contentType;

	public FormFile(String fileName, byte[] data, String formName, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.formName = formName;
		this.contentType = contentType;
	}
}
