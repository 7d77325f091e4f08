/*
 * Fades out the approved comment's row over 500 ms on the UI thread, then lets FadeOutListener
 * remove the item from the list.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class FadeOutRowTask implements Runnable {
	final ApproveCommentTask owner;

	FadeOutRowTask(ApproveCommentTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation.setAnimationListener(new FadeOutListener(this));

		// The on-screen child index is the adapter position minus the first visible position:
		// position 7 with 5 first visible gives child 2.
		View row = WeShopCommentListView.getListView(this.owner.owner.adapter.listView).getChildAt(this.owner.owner.position - WeShopCommentListView.getListView(this.owner.owner.adapter.listView).getFirstVisiblePosition());
		// a row scrolled out of sight has nothing to fade: the item goes at once
		if (row != null) {
			row.startAnimation(animation);
		} else {
			new FadeOutListener(this).onAnimationEnd(animation);
		}
	}
}
