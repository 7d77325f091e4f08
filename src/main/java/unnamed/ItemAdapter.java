/*
 * List adapter that shows each action item as an icon, a title and an optional badge. getView
 * reuses the row when its tag is a ViewHolder; otherwise it inflates a new row and caches the
 * row's child views in one. It then swaps the 32x32 size in the icon URL for one matched to the
 * screen density before binding the row. With flavor 26, every row loads its icon, shows the cart
 * badge where it applies, and opens its item on click. In other flavors, the last row becomes a
 * fixed data-modify entry that opens the option list.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	Context context;
	final main activity;
	
	public ItemAdapter(main activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem current = (ActionItem) this.items.get(position);
		ViewHolder holder;
		// Rows with no tag, or a tag of another type, are inflated afresh instead of being cast to
		// a holder.
		if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ViewHolder))) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder(this);

			convertView = this.inflater.inflate(R.layout.item3, null);
			convertView.findViewById(R.id.badge_top);
			ImageView imageView = (ImageView) convertView.findViewById(R.id.imgicon);
			holder.icon = imageView;
			TextView textView = (TextView) convertView.findViewById(R.id.songText1);
			holder.title = textView;
			TextView badge = (TextView) convertView.findViewById(R.id.badge);
			holder.badge = badge;
			convertView.setTag(holder);
		}

		// pick the icon size that fits the screen density
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		String iconUrl = current.iconUrl;
		// Density 0.75 maps to 48x48, 1.0 to 64x64, 1.5 to 96x96 and 2.0 to 128x128; any other
		// value, such as 3.0, falls back to 64x64. Only an exact "32x32" substring is replaced.
		if (dm.density == 0.75) {
			iconUrl = iconUrl.replace("32x32", "48x48");
		} else if (dm.density == 1.0) {
			iconUrl = iconUrl.replace("32x32", "64x64");
		} else if (dm.density == 1.5) {
			iconUrl = iconUrl.replace("32x32", "96x96");
		} else if (dm.density == 2.0) {
			iconUrl = iconUrl.replace("32x32", "128x128");
		} else {
			iconUrl = iconUrl.replace("32x32", "64x64");
		}

		holder.title.setText(current.title);
		if (MyApplication.flavor == 26) {
			activity.imageLoader.loadImage(this.context, ApiClient.getImageUrl(this.context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
			// The badge shows only when badges are allowed, the item is the cart and the count is
			// positive. Otherwise it is hidden explicitly, because a reused row may still carry an
			// earlier badge.
			if (main.canShowBadge(activity) && (current.actionType == ActionLauncher.CART) && (MyApplication.cartCount > 0)) {
				holder.badge.setVisibility(View.VISIBLE);
				holder.badge.setText(MyApplication.cartCount + "");
			} else {
				holder.badge.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new ItemActionClickListener(this, current));
		} else {
			// The last position, getCount() - 1, ignores its item's icon and action, and shows the
			// modify icon, title and option-list click instead.
			if (position != (getCount() - 1)) {
				activity.imageLoader.loadImage(this.context, ApiClient.getImageUrl(this.context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
				convertView.setOnClickListener(new ItemOpenListener(this, current));
			} else {
				holder.icon.setImageResource(R.drawable.modify_option_2x);
				holder.title.setText(activity.getResources().getString(R.string.data_modify_title));
				convertView.setOnClickListener(new OptionListClickListener(this));
			}
		}
		return convertView;
	}
}
