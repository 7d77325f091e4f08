package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopDetailPageView;

final class ReplyClickListener2 implements View.OnClickListener {
	
	private WeShopItemAdapter owner;
	private CommentItem item;
	private int position;
	
	ReplyClickListener2(WeShopItemAdapter own, CommentItem it, int pos) {
		owner = own;
		item = it;
		position = pos;
	}
	
	public final void onClick(View v) {
		WeShopDetailPageView.getReplyInput(owner.owner).setBackgroundResource(R.drawable.edit_text_back1);
		WeShopDetailPageView.getReplyInput(owner.owner).requestFocus();
		WeShopDetailPageView.setReplyText(owner.owner, "@" + item.userName + ":");
		WeShopDetailPageView.getReplyInput(owner.owner).setText(WeShopDetailPageView.getReplyText(owner.owner));
		// The caret goes just after "@" and ":". For example, name "amy" gives "@amy:", so the
		// caret is at 3+2 = 5.
		WeShopDetailPageView.getReplyInput(owner.owner).setSelection(item.userName.length()+2);
		InputMethodManager imm = (InputMethodManager) WeShopDetailPageView.getReplyInput(owner.owner).getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.showSoftInput(WeShopDetailPageView.getReplyInput(owner.owner), 0);
		// Ids are read from owner.items at the stored position, not from item, so they reflect the
		// list as it is at click time.
		WeShopDetailPageView.setReplyCommentId(owner.owner, ((CommentItem) owner.items.get(position)).commentId);
		WeShopDetailPageView.setReplyUid(owner.owner, ((CommentItem) owner.items.get(position)).replyUid);
	}
}
