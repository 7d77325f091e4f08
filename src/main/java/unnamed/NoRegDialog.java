package unnamed;

/** The choice between registering and logging in, for a start with no login and no auto-registration. */
public final class NoRegDialog implements Runnable {
	final StartUpRunnable owner;

	public NoRegDialog(StartUpRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
	}
}
