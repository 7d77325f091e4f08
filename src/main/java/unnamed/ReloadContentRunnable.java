package unnamed;

/** Shows the loading dialog while a linked page of the app loads. */
final class ReloadContentRunnable implements Runnable {
	private ContentShowWebViewClient client;

	ReloadContentRunnable(ContentShowWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		this.client.contentView.progressDialog.show();
	}
}
