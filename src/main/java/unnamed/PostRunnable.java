package unnamed;

/**
 * Posted when the start begins: marks the screen as loading and fetches the main state, whose
 * splash then shows while the login goes on.
 */
public final class PostRunnable implements Runnable {
	private StartUpRunnable owner;

	public PostRunnable(StartUpRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		new MainInfoLoadTask(owner.activity).execute();
	}
}
