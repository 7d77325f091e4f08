/*
 * Binds comment rows for the comment list view. Each row is built once from comment_list_item, and
 * its views are cached in an ItemViewHolder3 stored as the row's tag. The row is then filled from
 * a CommentItem in the comments list, which is shared with the view's load tasks. Each bind
 * attaches fresh approve, reply, like and avatar listeners that carry the current comment. Those
 * listeners start the network tasks, and the tasks post their results back to the list view's
 * handler.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.LayoutImageView;
import cn.zhui.client2951893.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {
	/**
	 * Owner view, read by the click listeners for its handler, dialog, input and action item.
	 */
	final WeShopCommentListView listView;
	BaseActivity activity;
	/**
	 * The same list object the view passes in; the load and post tasks add rows to it, and
	 * getCount reads its size.
	 */
	ArrayList comments;
	private LayoutInflater inflater;
	/**
	 * The avatar size in pixels, converted from 40 dp. It is used both as the size requested in
	 * the image URL and as the loader's target size.
	 */
	private int avatarSize;

	public CommentAdapter(WeShopCommentListView listView, BaseActivity activity,
			ListOptions lo, ArrayList comments) {
		super(activity, lo, comments);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.comments = comments;
		this.avatarSize = DensityUtils.dipToPx(this.activity, 40.0F);
	}

	@Override
	public final int getCount() {
		return this.comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so ids are not stable across inserts such as a new comment
		// added at index 0.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A null comment or a null avatarUrl skips all binding, and convertView is returned
		// exactly as passed in.
		final CommentItem comment = (CommentItem) this.comments.get(position);
		// 如果没有用户界面或者用户界面没有tag的话就新建一个item用户界面，否则用旧的
		if (comment != null && comment.avatarUrl != null) {
			ItemViewHolder3 holderItem = null;
			
			// A recycled row that has a holder tag keeps its cached views; any other row is
			// inflated and tagged once.
			if (convertView != null && convertView.getTag() != null) {
				holderItem = (ItemViewHolder3) convertView.getTag();
			} else {
				convertView = this.inflater.inflate(R.layout.comment_list_item,
						null);
				holderItem = new ItemViewHolder3(listView);
				holderItem.avatar = ((ImageView) convertView
						.findViewById(R.id.ivUserPhoto));
				holderItem.nickname = ((TextView) convertView
						.findViewById(R.id.tvNick));
				holderItem.level = ((ImageView) convertView
						.findViewById(R.id.ivUserLevel));
				holderItem.content = ((TextView) convertView
						.findViewById(R.id.tvComment));
				holderItem.date = ((TextView) convertView
						.findViewById(R.id.tvEventDate));
				holderItem.reply = ((ImageView) convertView
						.findViewById(R.id.ivReply));
				holderItem.approve = ((TextView) convertView
						.findViewById(R.id.tvApprove));
				holderItem.images = ((LayoutImageView) convertView
						.findViewById(R.id.liv));
				holderItem.likeText = ((TextView) convertView
						.findViewById(R.id.ivLike));
				holderItem.likeLayout = ((LinearLayout) convertView
						.findViewById(R.id.ivLike2));

				convertView.setTag(holderItem);
			}
			// Comments for action SHOP_COMMENTS show the like block with its count and hide the
			// reply icon; other actions do the reverse.
			if (WeShopCommentListView.getActionItem(listView).actionType == ActionLauncher.SHOP_COMMENTS) {
				holderItem.likeLayout.setVisibility(View.VISIBLE);
				holderItem.reply.setVisibility(View.GONE);
				holderItem.likeText.setText(this.activity.getResources().getString(R.string.like_count) + " " + comment.likeCount);
			} else {
				holderItem.reply.setVisibility(View.VISIBLE);
				holderItem.likeLayout.setVisibility(View.GONE);
			}
			// 显示评论图片
			if (comment.images != null && comment.images.size() > 0) {
				holderItem.images.setVisibility(View.VISIBLE);
				holderItem.images.setImageResource(this.activity, comment.images);
			} else {
				holderItem.images.setVisibility(View.GONE);
			}
			// 显示用户头像
			if (!comment.avatarUrl.equals("")) {
				holderItem.avatar.setVisibility(View.VISIBLE);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity,
						comment.avatarUrl, this.avatarSize, this.avatarSize), holderItem.avatar,
						this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
			} else {
				holderItem.avatar.setVisibility(View.GONE);
			}
			// 显示用户昵称
			if (!comment.nickname.equals("")) {
				holderItem.nickname.setVisibility(View.VISIBLE);
				holderItem.nickname.setText(comment.nickname);
			} else {
				holderItem.nickname.setVisibility(View.GONE);
			}
			// 显示用户等级
			if (comment.level != 0) {
				holderItem.level.setVisibility(View.VISIBLE);
				if (comment.level == 1) {
					holderItem.level
							.setImageResource(R.drawable.shop_icon);
				} else {
					holderItem.level
							.setImageResource(R.drawable.member_default_icon);
				}
			} else {
				holderItem.level.setVisibility(View.GONE);
			}
			// 显示评论内容
			if (!comment.content.equals("")) {
				holderItem.content.setVisibility(View.VISIBLE);
				holderItem.content.setText(comment.content);
			} else {
				holderItem.content.setVisibility(View.GONE);
			}
			// 显示评论时间
			if (!comment.date.equals("")) {
				holderItem.date.setVisibility(View.VISIBLE);
				holderItem.date.setText(comment.date);
			} else {
				holderItem.date.setVisibility(View.GONE);
			}
			// 审核按钮
			if (comment.canApprove) {
				holderItem.approve.setVisibility(View.VISIBLE);
				// The approve listener is attached only to rows whose comment can be approved, and
				// it carries the position FadeOutRowTask uses.
				holderItem.approve.setOnClickListener(new ApproveClickListener(this, comment, position));
			} else {
				holderItem.approve.setVisibility(View.GONE);
			}
			// These listeners are rebuilt on every bind, so a recycled row always acts on the
			// comment it currently shows.
			holderItem.reply.setOnClickListener(new ReplyClickListener(this, comment, position));
			holderItem.likeLayout.setOnClickListener(new LikeClickListener(this, comment, holderItem));
			holderItem.avatar.setOnClickListener(new ProfileClickListener(this,comment));
		}
		return convertView;
	}
}
