/*
 * Starts a reply to a tapped comment. It styles and focuses the comment input, fills it with an
 * "@nickname:" prefix, and opens the keyboard. It then records the reply ids in the view, and
 * SubmitCommentTask later sends or clears those ids.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;
	private int position;

	ReplyClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
			WeShopCommentListView.getInput(this.adapter.listView).setBackgroundResource(R.drawable.edit_text_back1);
			WeShopCommentListView.getInput(this.adapter.listView).requestFocus();// 获取焦点
			// The prefix is kept in the view so SubmitCommentTask can check whether the user has
			// left it in the text.
			WeShopCommentListView.setReplyPrefix(this.adapter.listView, "@" + this.comment.nickname + ":");
			WeShopCommentListView.getInput(this.adapter.listView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.listView));
			// The length plus 2 covers the "@" and ":", so for "bob" the text "@bob:" has length 5
			// and the cursor sits at 5.
			WeShopCommentListView.getInput(this.adapter.listView).setSelection(this.comment.nickname.length() + 2);
			InputMethodManager imm = (InputMethodManager) 
	                WeShopCommentListView.getInput(this.adapter.listView).getContext()
	               .getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.showSoftInput(WeShopCommentListView.getInput(this.adapter.listView),0);// 呼出虚拟键盘
			// Both ids are read from the comment at the stored position in the adapter's list: the
			// reply uid comes from its parentId and the reply comment id from its id.
			WeShopCommentListView.setReplyUid(this.adapter.listView, ((CommentItem) this.adapter.comments.get(this.position)).parentId);
			WeShopCommentListView.setReplyCommentId(this.adapter.listView, ((CommentItem) this.adapter.comments.get(this.position)).id);
			
	}
}
