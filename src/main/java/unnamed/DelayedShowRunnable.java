package unnamed;

import android.view.View;

/** Once the category list has slid in, the dimmed area beside it shows and takes the taps that close it. */
final class DelayedShowRunnable implements Runnable {
	private final AnimationToggleListener owner;

	DelayedShowRunnable(AnimationToggleListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.owner.container.setVisibility(View.VISIBLE);
	}
}
