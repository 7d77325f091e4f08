package unnamed;

import android.view.View;

/** Likes a comment of the detail page, off the UI thread. */
final class CommentLikeClickListener implements View.OnClickListener {
	final WeShopItemAdapter adapter;
	final CommentItem comment;

	CommentLikeClickListener(WeShopItemAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentLikeRunnable(this)).start();
	}
}
