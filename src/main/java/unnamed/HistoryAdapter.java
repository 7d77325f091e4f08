/*
 * Supplies rows for the chat history list from a shared list of HistoryMessage objects. A message
 * with a non-zero messageId becomes a chat bubble, using one of two layouts for the user's own
 * messages and for friends' messages. A message with messageId 0 is the "more" row that
 * HistoryRefreshRunnable inserts; clicking it loads the next older page through
 * RetryClickListener. The avatar and detail-button listeners reach the list view and activity
 * through this adapter's fields, and HistoryRefreshRunnable swaps the items field before
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

/**
 * 历史消息列表适配器
 * 
 */
public final class HistoryAdapter extends BaseAdapter {
	/** 自己的消息的视图类型 */
	private int mineItemType = 0;
	/** 好友的消息的视图类型 */
	private int otherItemType = 1;
	/** 关联的历史消息列表控件 */
	final WeShopMessageHistroyListView listView;
	/** 基础活动 */
	BaseActivity activity;
	/** 对象的集合 */
	ArrayList items;
	/** 布局解释器 */
	private LayoutInflater inflater;
	/**
	 * The avatar edge in pixels, converted from 48 dp once. It is used both for the image URL
	 * request and for the loader's target size.
	 */
	private int avatarSize = 0;

	/**
	 * 历史消息列表适配器
	 */
	public HistoryAdapter(WeShopMessageHistroyListView listView, BaseActivity activity, ArrayList items) {
		this.listView = listView;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
		avatarSize = DensityUtils.dipToPx(activity, 48.0F);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids change whenever rows are inserted at the top.
		return position;
	}

	/**
	 * 获取对象指定位置的视图类型
	 */
	@Override
	public final int getItemViewType(int position) {
		HistoryMessage active = (HistoryMessage) items.get(position);
		// The "more" row is a new HistoryMessage whose isMine flag is read here too, so it shares
		// a type with friends' messages.
		return active.isMine ? mineItemType : otherItemType;
	}

	/**
	 * 获取视图类型数量
	 */
	@Override
	public final int getViewTypeCount() {
		// Must match the two values above, so the ListView only recycles a row into a slot of the
		// same type.
		return 2;
	}

	/**
	 * 获取指定位置的视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		HistoryMessage active = (HistoryMessage) items.get(position);
		// messageId 0 marks the "more" placeholder row rather than a real message.
		if (active.messageId != 0) {

			View view = convertView;
			// Only bubble rows carry a holder tag. A placeholder row recycled into a message slot
			// has no tag and is inflated again instead of being cast.
			if (view != null && view.getTag() != null) {
				holder = (MessageViewHolder) view.getTag();
			} else {
				holder = new MessageViewHolder(listView);
				if (active.isMine) {
					view = View.inflate(activity, R.layout.message_row_mine, null);
				} else {
					view = View.inflate(activity, R.layout.message_row_other, null);
				}
				holder.timeText = (TextView) view.findViewById(R.id.time_text);
				holder.avatar = (ImageView) view.findViewById(R.id.avatar);
				view.findViewById(R.id.avatar_frame);
				holder.nameText = (TextView) view.findViewById(R.id.name_text);
				holder.messageText = (TextView) view.findViewById(R.id.meg_view);
				holder.detailButton = (ImageView) view.findViewById(R.id.btn_detail);
				view.setTag(holder);
			}
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, active.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
			// A fresh listener is attached on every bind because the holder's views are reused for
			// other messages.
			holder.avatar.setOnClickListener(new AvatarClickListener(this, active));
			if (active.name == null || active.name.equals("")) {
				holder.nameText.setVisibility(View.GONE);
			} else {
				holder.nameText.setVisibility(View.VISIBLE);
				// Caps the name at half the screen, e.g. 360 px on a 720 px wide screen.
				holder.nameText.setMaxWidth(activity.screenWidth * 1 / 2);
				holder.nameText.setText(active.name);
			}
			holder.messageText.setText(active.content);
			// The time must not be null here. The refresh and send code set it to "" for
			// close-together messages, which hides the label.
			if (active.time.equals("")) {
				holder.timeText.setVisibility(View.GONE);
			} else {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(active.time);
			}
			// A detailId of 0 means the message has no detail item to open.
			if (active.detailId == 0) {
				holder.detailButton.setVisibility(View.GONE);
			} else {
				holder.detailButton.setVisibility(View.VISIBLE);
				holder.detailButton.setOnClickListener(new MessageClickListener(this, active));
			}
			return view;
		} else if (!WeShopMessageHistroyListView.isLoading(listView) || convertView == null) {
			// “更多”行
			convertView = inflater.inflate(R.layout.list_status_row, null);
			// The placeholder row shows only its block area; the spinner, icons and texts are all
			// hidden.
			convertView.findViewById(R.id.block).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.spinner).setVisibility(View.GONE);
			convertView.findViewById(R.id.warnIcon).setVisibility(View.GONE);
			convertView.findViewById(R.id.img_reload).setVisibility(View.GONE);
			convertView.findViewById(R.id.text_title).setVisibility(View.GONE);
			convertView.findViewById(R.id.text_description).setVisibility(View.GONE);
			convertView.findViewById(R.id.text_retry).setVisibility(View.GONE);
			convertView.setOnClickListener(new RetryClickListener(this));
		}

		// Returns the new placeholder, or a given convertView unchanged while a page is loading.
		return convertView;
	}
}
