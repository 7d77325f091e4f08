package unnamed;

/** The row at the end of a post's list that loads its next page. */
public final class LoadMoreItem {
	public final String text;

	public LoadMoreItem(String text) {
		this.text = text;
	}
}
