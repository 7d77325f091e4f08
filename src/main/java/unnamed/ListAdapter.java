/*
 * Feeds a gallery with cells built from the gallery's list items: getView picks each item's text,
 * and the static cell method inflates or reuses a gallery_item layout, loads the picture and sets
 * the text.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListGalleryView;

import java.util.ArrayList;

/** The gallery's cells for list items: the picture over its description. */
public final class ListAdapter extends BaseAdapter {
	private final BaseActivity activity;
	public ArrayList items;

	/**
	 * The items list is the one CListGalleryView.getListItems returns for this gallery, so
	 * getCount and getItem follow whatever that list holds.
	 */
	public ListAdapter(CListGalleryView gallery, BaseActivity activity) {
		this.activity = activity;
		items = CListGalleryView.getListItems(gallery);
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) items.get(position);
		// A PlaceholderSection shows the loading string instead of a description; any other item's
		// description is rendered as HTML.
		CharSequence text = item instanceof PlaceholderSection ? activity.getString(R.string.loading) : Html.fromHtml(item.description);
		return cell(activity, convertView, parent, item.imageUrl, text);
	}

	/** A gallery cell, made or reused, showing the picture and the text. */
	static View cell(BaseActivity activity, View convertView, ViewGroup parent, String imageUrl, CharSequence text) {
		// A recycled view is reused as is; only when there is none is a new cell inflated, without
		// attaching it to the parent.
		View cell = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.gallery_item, parent, false);
		// One size serves for both the width and height asked of the image URL and for the
		// loader's target width and height.
		int size = DensityUtils.dipToPx(activity, 180);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, imageUrl, size, size), (ImageView) cell.findViewById(R.id.image), activity.defaultImage, size, size, null, 0);
		((TextView) cell.findViewById(R.id.text)).setText(text);
		return cell;
	}
}
