/*
 * Feeds a list whose rows each show two shop items side by side. The caller does the pairing:
 * every row is a ProductInfo[2], and a null slot hides that half of the row. Each shown cell loads
 * the item's first picture at half the screen width, shows its title and formatted price, and
 * launches the item's action on tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopShopHomeView;

/** The shop home's items, two to a row (ProductInfo[2], the right one null at an odd end); a tap opens the item. */
public final class ShopHomeItemAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private ArrayList rows;
	/**
	 * The ids of the cell, image, title and price views for each side. Index 0 is the left side
	 * and 1 the right, matching the slots of a row's array.
	 */
	private final int[][] ids = {{R.id.left_layout, R.id.left_image, R.id.left_title, R.id.left_price}, {R.id.right_layout, R.id.right_image, R.id.right_title, R.id.right_price}};

	public ShopHomeItemAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList rows) {
		this.activity = activity;
		this.rows = rows;
	}

	public void setItems(ArrayList rows) {
		this.rows = rows;
	}

	public int getCount() {
		return rows.size();
	}

	public Object getItem(int position) {
		return rows.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.product_item_layout, null);
		}
		ProductInfo[] row = (ProductInfo[]) rows.get(position);
		for (int side = 0; side < 2; side++) {
			final ProductInfo item = row[side];
			View cell = convertView.findViewById(ids[side][0]);
			// INVISIBLE, not GONE, keeps the empty half's space, so a lone left item stays at half
			// width. A recycled row needs this reset too, since its cell may have been hidden for
			// an earlier row.
			cell.setVisibility(item != null ? View.VISIBLE : View.INVISIBLE);
			if (item == null) {
				continue;
			}
			ImageView image = (ImageView) convertView.findViewById(ids[side][1]);
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.pics.isEmpty() ? "" : (String) item.pics.get(0), activity.screenWidth / 2), image, 0, 0, null, 0);
			((TextView) convertView.findViewById(ids[side][2])).setText(item.title);
			((TextView) convertView.findViewById(ids[side][3])).setText(item.price.format());
			cell.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ActionLauncher.launch(activity, item.action, null);
				}
			});
		}
		return convertView;
	}
}
