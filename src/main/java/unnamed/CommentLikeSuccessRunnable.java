package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopDetailPageView;

/** The like went through: the comment counts it and the row shows the new count. */
final class CommentLikeSuccessRunnable implements Runnable {
	private CommentLikeRunnable owner;

	CommentLikeSuccessRunnable(CommentLikeRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.listener.comment.likeCount++;
		owner.listener.adapter.notifyDataSetChanged();
		Toast.makeText(WeShopDetailPageView.getBaseActivity(owner.listener.adapter.owner), R.string.comment_liked, Toast.LENGTH_SHORT).show();
	}
}
