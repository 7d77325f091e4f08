/*
 * Starts a reply to one comment on the detail page: highlights and focuses the comment input,
 * fills it with "@nickname:", puts the cursor after that, opens the keyboard and stores the ids
 * sent with the reply.
 */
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
	
	ReplyClickListener2(WeShopItemAdapter owner, CommentItem item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}
	
	public final void onClick(View v) {
		WeShopDetailPageView.getCommentInput(owner.owner).setBackgroundResource(R.drawable.edit_text_back1);
		WeShopDetailPageView.getCommentInput(owner.owner).requestFocus();
		WeShopDetailPageView.setReplyPrefix(owner.owner, "@" + item.nickname + ":");
		WeShopDetailPageView.getCommentInput(owner.owner).setText(WeShopDetailPageView.getReplyPrefix(owner.owner));
		// The prefix is the nickname plus "@" and ":", e.g. "Ann" gives "@Ann:" and cursor
		// position 5.
		WeShopDetailPageView.getCommentInput(owner.owner).setSelection(item.nickname.length()+2);
		InputMethodManager imm = (InputMethodManager) WeShopDetailPageView.getCommentInput(owner.owner).getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.showSoftInput(WeShopDetailPageView.getCommentInput(owner.owner), 0);
		// These ids are read from the adapter's list at the stored position, not from the item
		// field.
		WeShopDetailPageView.setReplyCommentId(owner.owner, ((CommentItem) owner.arrayList.get(position)).id);
		WeShopDetailPageView.setReplyUserId(owner.owner, ((CommentItem) owner.arrayList.get(position)).parentId);
	}
}
