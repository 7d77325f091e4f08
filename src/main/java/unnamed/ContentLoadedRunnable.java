package unnamed;

/** Shows a page that LoadContentTask loaded, on the UI thread. */
final class ContentLoadedRunnable implements Runnable {
	private LoadContentTask task;

	ContentLoadedRunnable(LoadContentTask task) {
		this.task = task;
	}

	public final void run() {
		this.task.contentView.showContent();
	}
}
