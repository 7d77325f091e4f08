/*
 * Shows a flat list of cart rows as two row types: a plain text header for each shop (item id 0)
 * and an inflated line for each product. The selected flags live on the row objects themselves. A
 * line's check box and selectAll both change those flags, then update sums the selected lines into
 * the cart view's total, sets the select-all icon and redraws the list. selectedIds reads the same
 * flags to join the chosen cart ids. Tapping a line marks the cart view and opens the product's
 * detail page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopCartView;

/**
 * The cart's rows: a shop's name over its lines, and each line with its picture, a check that
 * selects it (its name), its specification, price and count. The total shows what is selected; a
 * line's picture or price opens its product, after which the cart loads again.
 */
public final class CartAdapter extends BaseAdapter {
	private final WeShopCartView view;
	private final BaseActivity activity;
	private final ArrayList rows;

	public CartAdapter(WeShopCartView view, BaseActivity activity, ArrayList rows) {
		this.view = view;
		this.activity = activity;
		this.rows = rows;
		// The icon starts unchecked; only update switches it to checked once every line is
		// selected.
		WeShopCartView.getSelectAllView(view).setImageResource(R.drawable.cart_unchecked);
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

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Keeping headers and lines as separate view types means a recycled convertView always
		// matches its row, which the casts in getView rely on.
		return ((CartItem) rows.get(position)).itemId == 0 ? 0 : 1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final CartItem row = (CartItem) rows.get(position);
		if (row.itemId == 0) {
			TextView header = convertView != null ? (TextView) convertView : new TextView(activity);
			header.setPadding(16, 12, 16, 12);
			header.setBackgroundResource(R.color.studioactivity);
			header.setTextColor(activity.getResources().getColor(R.color.header));
			header.setText(row.shopName);
			return header;
		}
		View line = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.cart_item_row, parent, false);
		CheckBox check = (CheckBox) line.findViewById(R.id.cart_check);
		check.setText(row.name);
		check.setChecked(row.selected);
		// The listener is set again on each bind because recycled views move between rows, and
		// each listener keeps its own row.
		check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				row.selected = ((CheckBox) v).isChecked();
				update();
			}
		});
		((TextView) line.findViewById(R.id.cart_spec)).setText(row.spec);
		((TextView) line.findViewById(R.id.cart_price)).setText(WeShopCartView.getResult(view).currency + String.format("%.2f", row.price) + "  " + activity.getString(R.string.order_quantity) + row.count);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, row.imageUrl, 0, 0), (ImageView) line.findViewById(R.id.cart_image), null, 0, 0, null, 0);
		line.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				WeShopCartView.setProductOpened(view, true);
				ActionItem product = new ActionItem();
				product.actionType = ActionLauncher.ITEM_DETAIL;
				product.sourceId = String.valueOf(row.itemId);
				ActionLauncher.launchWithMode(activity, product, "1", null, null);
			}
		});
		return line;
	}

	/** Selects every line, or none when all are selected already. */
	public void selectAll() {
		// Toggles the lines: if all are selected, every flag is cleared; otherwise every flag is
		// set.
		boolean all = allSelected();
		for (Object row : rows) {
			((CartItem) row).selected = !all;
		}
		update();
	}

	/** The ids of the selected lines, joined by commas. */
	public String selectedIds() {
		StringBuilder ids = new StringBuilder();
		for (Object row : rows) {
			// Header rows are skipped; with selected cart ids "7" and "9" the result is "7,9".
			if (((CartItem) row).selected && ((CartItem) row).itemId != 0) {
				ids.append(ids.length() > 0 ? "," : "").append(((CartItem) row).cartId);
			}
		}
		return ids.toString();
	}

	private boolean allSelected() {
		for (Object row : rows) {
			// Headers do not count, so a list with no lines returns true.
			if (!((CartItem) row).selected && ((CartItem) row).itemId != 0) {
				return false;
			}
		}
		return true;
	}

	/** The total of the selected lines, and whether all of them are. */
	private void update() {
		double total = 0;
		for (Object row : rows) {
			if (((CartItem) row).selected) {
				// A selected line priced 2.50 with count 3 adds 7.50.
				total += ((CartItem) row).price * ((CartItem) row).count;
			}
		}
		WeShopCartView.getTotalView(view).setText(String.format("%.2f", total));
		WeShopCartView.getSelectAllView(view).setImageResource(allSelected() ? R.drawable.cart_checked : R.drawable.cart_unchecked);
		// Rebinding the rows makes each check box show the changed flags, for example after
		// selectAll.
		notifyDataSetChanged();
	}
}
