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

/**
 * List adapter for logistics rows. The first row gets its own background and text colors.
 */
public final class LogisticsAdapter extends BaseAdapter {
	private BaseActivity context;
	private LayoutInflater inflater;
	private List items;
	private WeShopLogisticView logisticView;

	public LogisticsAdapter(WeShopLogisticView logisticView, BaseActivity context, List items2) {
		this.logisticView = logisticView;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items2;
	}

	/**
	 * Replaces the backing list without notifying. The caller must call notifyDataSetChanged
	 * afterwards.
	 */
	public final void setItems(List items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// Positions double as ids, so an id refers to a position, not to an item.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		LogisticViewHolder localWeShopLogisticHolder;
		// A recycled row reuses the holder stored in its tag. A view without a tag is dropped and
		// a fresh row is inflated.
		if ((paramView != null) && (paramView.getTag() != null)) {
			localWeShopLogisticHolder = (LogisticViewHolder) paramView.getTag();
		} else {
			localWeShopLogisticHolder = new LogisticViewHolder(logisticView);
			paramView = this.inflater.inflate(2130903179, null);
			localWeShopLogisticHolder.titleView = ((TextView) paramView.findViewById(2131361825));
			localWeShopLogisticHolder.subtitleView = ((TextView) paramView.findViewById(2131362385));
			localWeShopLogisticHolder.statusView = ((TextView) paramView.findViewById(2131362344));
			localWeShopLogisticHolder.container = (RelativeLayout) paramView.findViewById(2131362384);
			paramView.setTag(localWeShopLogisticHolder);
		}
		// Both branches set the background and both text colors, since a recycled row may still
		// carry the other styling.
		if (paramInt == 0) {
			localWeShopLogisticHolder.container.setBackgroundResource(2130837594);
			localWeShopLogisticHolder.subtitleView.setTextColor(logisticView.getResources().getColor(17170443));
			localWeShopLogisticHolder.statusView.setTextColor(logisticView.getResources().getColor(17170443));
		} else {
			localWeShopLogisticHolder.container.setBackgroundResource(2130837593);
			localWeShopLogisticHolder.subtitleView.setTextColor(Color.parseColor("#444649"));
			localWeShopLogisticHolder.statusView.setTextColor(Color.parseColor("#444649"));
		}
		LogisticsItem localLogisticsItem = (LogisticsItem) this.items.get(paramInt);
		// An empty title hides the header view (8 is GONE, 0 is VISIBLE).
		if (localLogisticsItem.title.equals("")) {
			localWeShopLogisticHolder.titleView.setVisibility(8);
		} else {
			localWeShopLogisticHolder.titleView.setVisibility(0);
			localWeShopLogisticHolder.titleView.setText(localLogisticsItem.title);
		}
		// Shows the text between the first space and the last colon. For "yyyy-MM-dd HH:mm:ss"
		// that is "HH:mm".
		localWeShopLogisticHolder.subtitleView.setText(localLogisticsItem.time
				.substring(1 + localLogisticsItem.time.indexOf(" "), localLogisticsItem.time.lastIndexOf(":")));
		localWeShopLogisticHolder.statusView.setText(localLogisticsItem.status);
		return paramView;
	}

}
