/*
 * List adapter for logistics tracking rows built from a list of LogisticsItem. getView reuses the
 * LogisticViewHolder tagged on a recycled row or inflates logistic_row and tags a new one, then
 * styles and fills it. Titles are filled in beforehand by LogisticsParseRunnable, and an empty
 * title hides the row's date header. setItems only swaps the list, so notifyDataSetChanged has to
 * follow it.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopLogisticView;

import java.util.List;

public final class LogisticsAdapter extends BaseAdapter {
	private BaseActivity context;
	private LayoutInflater inflater;
	/**
	 * Raw list of LogisticsItem; getCount and getItem read it directly, so it must not be null.
	 */
	private List items;
	private WeShopLogisticView logisticView;

	public LogisticsAdapter(WeShopLogisticView logisticView, BaseActivity context, List items2) {
		this.logisticView = logisticView;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items2;
	}

	public final void setItems(List items) {
		this.items = items;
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
		// The row position doubles as the id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LogisticViewHolder weShopLogisticHolder;
		// A recycled view without a tag is treated like no view, and a fresh row is inflated.
		if ((convertView != null) && (convertView.getTag() != null)) {
			weShopLogisticHolder = (LogisticViewHolder) convertView.getTag();
		} else {
			weShopLogisticHolder = new LogisticViewHolder(logisticView);
			convertView = this.inflater.inflate(R.layout.logistic_row, null);
			weShopLogisticHolder.titleView = ((TextView) convertView.findViewById(R.id.logistic_title));
			weShopLogisticHolder.subtitleView = ((TextView) convertView.findViewById(R.id.logistic_time));
			weShopLogisticHolder.statusView = ((TextView) convertView.findViewById(R.id.logistic_status));
			weShopLogisticHolder.container = (RelativeLayout) convertView.findViewById(R.id.logistic_container);
			convertView.setTag(weShopLogisticHolder);
		}
		// Row 0 gets its own background and white secondary texts; every other row gets the
		// regular background and one fixed parsed color. Both branches set all three properties
		// because recycled rows keep the previous row's styling.
		if (position == 0) {
			weShopLogisticHolder.container.setBackgroundResource(R.drawable.logistic_row_first);
			weShopLogisticHolder.subtitleView.setTextColor(logisticView.getResources().getColor(android.R.color.white));
			weShopLogisticHolder.statusView.setTextColor(logisticView.getResources().getColor(android.R.color.white));
		} else {
			weShopLogisticHolder.container.setBackgroundResource(R.drawable.logistic_row);
			weShopLogisticHolder.subtitleView.setTextColor(Color.parseColor("#444649"));
			weShopLogisticHolder.statusView.setTextColor(Color.parseColor("#444649"));
		}
		LogisticsItem logisticsItem = (LogisticsItem) this.items.get(position);
		// An empty title hides the header view.
		if (logisticsItem.title.equals("")) {
			weShopLogisticHolder.titleView.setVisibility(View.GONE);
		} else {
			weShopLogisticHolder.titleView.setVisibility(View.VISIBLE);
			weShopLogisticHolder.titleView.setText(logisticsItem.title);
		}
		// Shows the text between the first space and the last colon: for a time whose part after
		// the space reads 10:15:30, the row shows 10:15.
		weShopLogisticHolder.subtitleView.setText(logisticsItem.time
				.substring(1 + logisticsItem.time.indexOf(" "), logisticsItem.time.lastIndexOf(":")));
		weShopLogisticHolder.statusView.setText(logisticsItem.status);
		return convertView;
	}

}
