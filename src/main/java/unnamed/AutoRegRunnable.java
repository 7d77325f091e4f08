package unnamed;

/** Starts the automatic registration on the UI thread. */
public final class AutoRegRunnable implements Runnable {
	private StartUpRunnable owner;

	public AutoRegRunnable(StartUpRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		new AutoRegisterTask(owner.activity).execute();
	}
}
