package unnamed;

import android.view.animation.Animation;

/** The category panel's hide animation: no other starts while it runs, and the panel counts as hidden after. */
final class HideAnimationListener implements Animation.AnimationListener {
	private final ShopCategoryPanel owner;

	HideAnimationListener(ShopCategoryPanel owner) {
		this.owner = owner;
	}

	public void onAnimationStart(Animation animation) {
		owner.animating = true;
	}

	public void onAnimationEnd(Animation animation) {
		owner.shown = false;
		owner.animating = false;
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
