/*
 * Removes the faded comment from the view's list once its fade ends, then notifies the adapter.
 * FadeOutRowTask also calls onAnimationEnd directly when the row is off screen.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class FadeOutListener implements Animation.AnimationListener {
	private FadeOutRowTask owner;

	FadeOutListener(FadeOutRowTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// List.remove(Object) drops the first element equal to the approved item, so the row goes
		// even if its index has shifted.
		WeShopCommentListView.getComments(this.owner.owner.owner.adapter.listView).remove(this.owner.owner.owner.item);
		WeShopCommentListView.getAdapter(this.owner.owner.owner.adapter.listView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
