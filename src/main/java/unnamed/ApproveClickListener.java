package unnamed;

import android.view.View;

/** A comment row's approve button: the approval runs off the UI thread. */
final class ApproveClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem item;
	final int position;

	ApproveClickListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public void onClick(View view) {
		new Thread(new ApproveCommentTask(this)).start();
	}
}
