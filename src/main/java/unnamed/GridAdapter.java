/*
 * Feeds the gallery's grid: the items come from the gallery through CListGalleryView.getItems, and
 * ListAdapter.cell draws each cell from the item's image URL and a title.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListGalleryView;

import java.util.ArrayList;

/** The gallery's cells for map items: the picture over its place's title. */
public final class GridAdapter extends BaseAdapter {
	private final BaseActivity activity;
	public ArrayList items;

	public GridAdapter(CListGalleryView gallery, BaseActivity activity) {
		this.activity = activity;
		items = CListGalleryView.getItems(gallery);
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
		MapItem item = (MapItem) items.get(position);
		// A PlaceholderItem gets the loading string as its title; every other item must carry
		// detail.location, or reading its title throws.
		String title = item instanceof PlaceholderItem ? activity.getString(R.string.loading) : item.detail.location.title;
		return ListAdapter.cell(activity, convertView, parent, item.imageUrl, title);
	}
}
