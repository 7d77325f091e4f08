package unnamed;

/**
 * A page that the content view showed: a content page by its url, or an original web address.
 * With refresh, going back to it asks the server for a fresh copy.
 */
public final class HistoryEntry {
	public final String url;
	public final boolean refresh;
	public final boolean orgUrl;

	public HistoryEntry(String url, boolean refresh, boolean orgUrl) {
		this.url = url;
		this.refresh = refresh;
		this.orgUrl = orgUrl;
	}
}
