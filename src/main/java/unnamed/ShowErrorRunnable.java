package unnamed;

import android.widget.Toast;

/** A web page that failed to load: its error, shortly. */
final class ShowErrorRunnable implements Runnable {
	private ContentShowWebViewClient client;
	private String description;

	ShowErrorRunnable(ContentShowWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(this.client.contentView.context, this.description, Toast.LENGTH_SHORT).show();
	}
}
