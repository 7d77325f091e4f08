package unnamed;

/** Posted once the submit's dialog shows: the submit itself runs on a thread of its own. */
final class CartSubmitStartTask implements Runnable {
	final CartSubmitClickListener listener;

	CartSubmitStartTask(CartSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		new Thread(new CartSubmitTask(this)).start();
	}
}
