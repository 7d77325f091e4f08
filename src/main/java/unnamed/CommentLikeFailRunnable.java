/*
 * Shows the server's message for a refused like as a short toast. It reaches the detail page's
 * activity through the like runnable, its click listener and the adapter's owner.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopDetailPageView;

/** The like was refused: the server's message shows. */
final class CommentLikeFailRunnable implements Runnable {
	private CommentLikeRunnable owner;
	private ResultInfo result;

	CommentLikeFailRunnable(CommentLikeRunnable owner, ResultInfo result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getBaseActivity(owner.listener.adapter.owner), result.message, Toast.LENGTH_SHORT).show();
	}
}
