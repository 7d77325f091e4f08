/*
 * Builds the rows of the friends' feed from a list of DynamicItem entries. Every row is inflated
 * from one layout. holder picks a holder class by the item's kind, reveals only that kind's
 * section, and the holder is kept as the row's tag. getView fills the shared header through bind
 * and then the kind's own parts, and opener wraps each action in a click listener that goes
 * through ActionLauncher. getItemViewType sorts rows into five types, so the list reuses a row
 * only for an item of the same type, and the kept tag matches the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.LayoutImageView;
import cn.zhui.client2951893.component.RoundImageView;
import cn.zhui.client2951893.view.WeShopFriendDynamicView;

/**
 * The friends' feed: each entry shows its author, text and time, and its content by kind: 1 text
 * with its counts, 2 a video's stills that play it, 3 up to five pictures, 4 a product's gallery,
 * others a count with an icon. A tap on the content opens the entry's post.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	/**
	 * Passed on to each holder's constructor; the adapter itself never reads it.
	 */
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	private final LayoutInflater inflater;
	/**
	 * Every entry must be a DynamicItem, since getView and getItemViewType cast each one; size and
	 * entries are read on each call, so changes show after notifyDataSetChanged.
	 */
	List items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Kinds 1 to 4 plus the catch-all 0 make five types; getItemViewType must stay below this
	 * count.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
	}

	@Override
	public int getItemViewType(int position) {
		// Kinds outside 1 to 4 share type 0: a type of 7 or -1 gives 0, while 3 stays 3.
		int type = ((DynamicItem) items.get(position)).type;
		return type >= 1 && type <= 4 ? type : 0;
	}

	public View getView(int position, View row, ViewGroup parent) {
		DynamicItem item = (DynamicItem) items.get(position);
		// A row is inflated and given its holder only when the list has none to reuse; a reused
		// row keeps its holder and the section revealed for its first kind.
		if (row == null) {
			row = inflater.inflate(R.layout.friend_dynamic_row, null);
			row.setTag(holder(row, getItemViewType(position)));
		}
		Object tag = row.getTag();
		// The branch follows the holder's class, not item.type, which works because reused rows
		// stay within one view type.
		if (tag instanceof FriendDynamicTextHolder) {
			FriendDynamicTextHolder h = (FriendDynamicTextHolder) tag;
			bind(item, h.avatar, h.nameText, h.titleText, h.dateText, h.timeText, h.contentLayout);
			h.footerText.setText(item.footer.text);
		} else if (tag instanceof FriendDynamicVideoHolder) {
			FriendDynamicVideoHolder h = (FriendDynamicVideoHolder) tag;
			bind(item, h.avatar, h.nameText, h.titleText, h.dateText, h.timeText, h.contentLayout);
			// A video shows up to three stills, and a tap anywhere on the strip runs the image
			// block's action.
			photos(new ImageView[] {h.photoFirst, h.photoSecond, h.photoThird}, item.imageBlock.pics);
			h.videoLayout.setOnClickListener(opener(item.imageBlock.action));
		} else if (tag instanceof FriendDynamicImageHolder) {
			FriendDynamicImageHolder h = (FriendDynamicImageHolder) tag;
			bind(item, h.avatar, h.nameText, h.titleText, h.dateText, h.timeText, h.contentLayout);
			ImageView[] photos = {h.photoFirst, h.photoSecond, h.photoThird, h.photoFourth, h.photoFifth};
			photos(photos, item.imageBlock.pics);
			// All five pictures open the same action, including those hidden for lack of a
			// picture.
			for (ImageView photo : photos) {
				photo.setOnClickListener(opener(item.imageBlock.action));
			}
		} else if (tag instanceof FriendDynamicGalleryHolder) {
			FriendDynamicGalleryHolder h = (FriendDynamicGalleryHolder) tag;
			bind(item, h.avatar, h.nameText, h.titleText, h.dateText, h.timeText, h.contentLayout);
			List<ImageItem> images = new ArrayList<ImageItem>();
			// Only each ImageItem's URL is filled; a null pics list gives the grid an empty list.
			for (int i = 0; item.imageBlock.pics != null && i < item.imageBlock.pics.size(); i++) {
				ImageItem image = new ImageItem();
				image.url = (String) item.imageBlock.pics.get(i);
				images.add(image);
			}
			h.imageGrid.setImageResource(activity, images);
			h.playIcon.setVisibility(item.imageBlock.showIcon ? View.VISIBLE : View.GONE);
			// Without a detail item the listener gets a null action and a tap does nothing.
			h.galleryLayout.setOnClickListener(opener(item.detail.item != null ? item.detail.item.action : null));
		} else {
			FriendDynamicHolder h = (FriendDynamicHolder) tag;
			bind(item, h.avatar, h.nameText, h.titleText, h.dateText, h.timeText, h.contentLayout);
			h.countText.setText(item.footer.text);
			h.iconImage.setVisibility(item.footer.showIcon ? View.VISIBLE : View.GONE);
		}
		return row;
	}

	/** The holder of the kind, with the row's parts that the kind shows made visible. */
	private Object holder(View row, int kind) {
		// The header views are looked up once here and shared by every kind's holder.
		RoundImageView avatar = (RoundImageView) row.findViewById(R.id.fd_avatar);
		TextView name = (TextView) row.findViewById(R.id.fd_name);
		TextView title = (TextView) row.findViewById(R.id.fd_title);
		TextView date = (TextView) row.findViewById(R.id.fd_date);
		TextView time = (TextView) row.findViewById(R.id.fd_time);
		LinearLayout content = (LinearLayout) row.findViewById(R.id.fd_content);
		switch (kind) {
			case 1:
				FriendDynamicTextHolder text = new FriendDynamicTextHolder(view);
				text.avatar = avatar; text.nameText = name; text.titleText = title; text.dateText = date; text.timeText = time; text.contentLayout = content;
				text.footerText = (TextView) shown(row, R.id.fd_footer);
				return text;
			case 2:
				FriendDynamicVideoHolder video = new FriendDynamicVideoHolder(view);
				video.avatar = avatar; video.nameText = name; video.titleText = title; video.dateText = date; video.timeText = time; video.contentLayout = content;
				// Kinds 2 and 3 share the fd_photos strip and its first three pictures; only the
				// video kind keeps the strip, to put its click listener on it.
				video.videoLayout = (LinearLayout) shown(row, R.id.fd_photos);
				video.photoFirst = (ImageView) row.findViewById(R.id.fd_photo1);
				video.photoSecond = (ImageView) row.findViewById(R.id.fd_photo2);
				video.photoThird = (ImageView) row.findViewById(R.id.fd_photo3);
				return video;
			case 3:
				FriendDynamicImageHolder image = new FriendDynamicImageHolder(view);
				image.avatar = avatar; image.nameText = name; image.titleText = title; image.dateText = date; image.timeText = time; image.contentLayout = content;
				// The image kind only reveals the strip, because its clicks go on the five
				// pictures.
				shown(row, R.id.fd_photos);
				image.photoFirst = (ImageView) row.findViewById(R.id.fd_photo1);
				image.photoSecond = (ImageView) row.findViewById(R.id.fd_photo2);
				image.photoThird = (ImageView) row.findViewById(R.id.fd_photo3);
				image.photoFourth = (ImageView) row.findViewById(R.id.fd_photo4);
				image.photoFifth = (ImageView) row.findViewById(R.id.fd_photo5);
				return image;
			case 4:
				FriendDynamicGalleryHolder gallery = new FriendDynamicGalleryHolder(view);
				gallery.avatar = avatar; gallery.nameText = name; gallery.titleText = title; gallery.dateText = date; gallery.timeText = time; gallery.contentLayout = content;
				gallery.galleryLayout = (LinearLayout) shown(row, R.id.fd_gallery);
				gallery.playIcon = (ImageView) row.findViewById(R.id.fd_play);
				gallery.imageGrid = (LayoutImageView) row.findViewById(R.id.fd_grid);
				return gallery;
			default:
				FriendDynamicHolder other = new FriendDynamicHolder(view);
				other.avatar = avatar; other.nameText = name; other.titleText = title; other.dateText = date; other.timeText = time; other.contentLayout = content;
				other.countText = (TextView) shown(row, R.id.fd_count);
				other.iconImage = (ImageView) row.findViewById(R.id.fd_icon);
				return other;
		}
	}

	/**
	 * The id must exist in the row layout; otherwise findViewById gives null and setVisibility
	 * throws.
	 */
	private static View shown(View row, int id) {
		View part = row.findViewById(id);
		part.setVisibility(View.VISIBLE);
		return part;
	}

	/** What every kind shows: the author, the entry's text, the day and time ("yyyy-MM-dd HH:mm"), and the post it opens. */
	private void bind(DynamicItem item, RoundImageView avatar, TextView name, TextView title, TextView date, TextView time, LinearLayout content) {
		// The avatar is asked for at 40 dp in pixels, both in the image URL and in the loader's
		// size.
		int size = DensityUtils.dipToPx(activity, 40);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.author.avatarUrl, size), avatar, activity.defaultAvatar, size, size, null, 0);
		name.setText(item.author.name);
		title.setText(item.subtitle);
		// Splits at the first space only: "A B C" puts A in date and "B C" in time, and a value
		// without a space goes wholly to date, leaving time empty.
		String[] when = item.time.split(" ", 2);
		date.setText(when[0]);
		time.setText(when.length > 1 ? when[1] : "");
		// The content area opens the footer's action; the listeners set later in getView cover the
		// kind's own parts.
		content.setOnClickListener(opener(item.footer.action));
	}

	/** The pictures in the views, as many as there are; views without one are hidden. */
	private void photos(ImageView[] views, List pics) {
		// Pictures are asked for at 56 dp in pixels.
		int size = DensityUtils.dipToPx(activity, 56);
		for (int i = 0; i < views.length; i++) {
			// Slots past the end of pics, or all slots when pics is null, get a null URL and are
			// hidden: two pictures in a three-view strip hide the third.
			String url = pics != null && i < pics.size() ? (String) pics.get(i) : null;
			views[i].setVisibility(url != null ? View.VISIBLE : View.GONE);
			// The load runs for hidden views too, so each view's recorded request is replaced by
			// this row's instead of staying from an earlier row.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, size), views[i], activity.defaultImage, size, size, null, 0);
		}
	}

	/**
	 * A null action gives a listener that ignores taps, so callers need not check.
	 */
	private View.OnClickListener opener(final ActionItem action) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				if (action != null) {
					ActionLauncher.launch(activity, action, null);
				}
			}
		};
	}
}
