/*
 * Nine image views are made once, in three horizontal lines of three. setImageResource then shows
 * as many of them as the list has pictures and hides the rest and any empty line. It loads each
 * shown thumbnail at the cell's own pixel size, and gives each cell an index-specific listener
 * holding one shared intent, the list and the activity.
 */
package cn.zhui.client2951893.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.ImageViewDialogActivity;
import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.ImageItem;
import unnamed.SourceClickListener0;
import unnamed.SourceClickListener1;
import unnamed.SourceClickListener2;
import unnamed.SourceClickListener3;
import unnamed.SourceClickListener4;
import unnamed.SourceClickListener5;
import unnamed.SourceClickListener6;
import unnamed.SourceClickListener7;
import unnamed.SourceClickListener8;

/**
 * A row's picture strip: up to nine thumbnails, three a line; a tap on one previews its source.
 */
public class LayoutImageView extends LinearLayout {
	private static final int MAX = 9;
	private final ImageView[] images = new ImageView[MAX];

	public LayoutImageView(Context context) {
		this(context, null);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Cells are 80 dip square, with a 2 dip margin on every side.
		int size = DensityUtils.dipToPx(context, 80);
		int margin = DensityUtils.dipToPx(context, 2);
		for (int i = 0; i < MAX; i++) {
			// A new line is started before every third image, so image i sits in line i / 3 and
			// column i % 3. The getChildAt(i / 3) calls rely on the lines being the only children.
			if (i % 3 == 0) {
				addView(new LinearLayout(context));
			}
			images[i] = new ImageView(context);
			images[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(margin, margin, margin, margin);
			((LinearLayout) getChildAt(i / 3)).addView(images[i], params);
		}
	}

	/** Shows the first nine pictures of the list; lines without a picture are hidden. */
	public void setImageResource(BaseActivity activity, List<ImageItem> list) {
		// One intent is shared by all nine listeners.
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		// The cell width set in the constructor, in pixels, so the server is asked for a thumbnail
		// that fits the cell exactly.
		int size = images[0].getLayoutParams().width;
		for (int i = 0; i < MAX; i++) {
			getChildAt(i / 3).setVisibility(list.size() > i / 3 * 3 ? VISIBLE : GONE);
			// Inside a shown line the cells past the list hide: with 4 pictures, cells 4 and 5 are
			// gone.
			images[i].setVisibility(i < list.size() ? VISIBLE : GONE);
			if (i < list.size()) {
				// a picture that names no source of its own (a feed's, a post's) is opened by its URL
				if (list.get(i).sourceId == null) {
					// This writes into the caller's list item, so the change outlives this call.
					list.get(i).sourceId = list.get(i).url;
				}
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, list.get(i).url, size, size), images[i], activity.defaultImage, size, size, null, 0);
				// A cell past the list keeps any listener from an earlier call, but it is hidden.
				images[i].setOnClickListener(listener(i, intent, list, activity));
			}
		}
	}

	/**
	 * Picks the listener class by cell index; 8 and any higher index take the last one.
	 */
	private View.OnClickListener listener(int i, Intent intent, List list, BaseActivity activity) {
		switch (i) {
			case 0: return new SourceClickListener0(this, intent, list, activity);
			case 1: return new SourceClickListener1(this, intent, list, activity);
			case 2: return new SourceClickListener2(this, intent, list, activity);
			case 3: return new SourceClickListener3(this, intent, list, activity);
			case 4: return new SourceClickListener4(this, intent, list, activity);
			case 5: return new SourceClickListener5(this, intent, list, activity);
			case 6: return new SourceClickListener6(this, intent, list, activity);
			case 7: return new SourceClickListener7(this, intent, list, activity);
			default: return new SourceClickListener8(this, intent, list, activity);
		}
	}
}
