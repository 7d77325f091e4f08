/*
 * Adapter for the order list that renders each WeShopOrder into a weshop_order_item row. A row
 * shows the shop name, the first product's image and name, the status, the total price and the
 * product count. Up to two order actions appear as buttons wired to FirstActionClickListener and
 * SecondActionClickListener, and a tap on the whole row goes to OrderItemClickListener. Rows are
 * reused through an OrderItemViewHolder kept in the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopMyOrderView;

import java.util.ArrayList;
import android.content.Context;

public final class OrderListAdapter extends BaseListAdapter {
	
	ArrayList items = new ArrayList();
	
	final WeShopMyOrderView orderView;
	BaseActivity activity;
	private LayoutInflater inflater;
	
	public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity context, ListOptions listOptions, ArrayList list) {
		super(context, listOptions, list);
		this.orderView = orderView;
		this.activity = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The adapter counts and reads from the list object it is given. OrderListRefreshTask adds
		// to that same list and assigns it back before calling notifyDataSetChanged.
		this.items = list;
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
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		OrderItemViewHolder viewHolder = null;
		final WeShopOrder o = (WeShopOrder)this.items.get(position);
		// Only orders with a positive id and at least one product are bound. Any other entry
		// returns convertView unchanged, and that may be null.
		if(o != null && o.id > 0 && o.products != null && o.products.size() > 0) {
			// A recycled row without a tag is inflated afresh, like a missing row, so the holder
			// cast below only meets rows built here.
			if (convertView == null || convertView.getTag() == null) {
				viewHolder = new OrderItemViewHolder(orderView);
				convertView = inflater.inflate(R.layout.weshop_order_item, null);
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.weshop_order_item_title);
				viewHolder.imageView = (ImageView) convertView.findViewById(R.id.product_image);
				viewHolder.statusView = (TextView) convertView.findViewById(R.id.order_status);
				viewHolder.receiverView = (TextView) convertView.findViewById(R.id.order_receiver);
				viewHolder.amountView = (TextView) convertView.findViewById(R.id.product_price);
				viewHolder.countView = (TextView) convertView.findViewById(R.id.product_count);
				viewHolder.firstActionView = (TextView) convertView.findViewById(R.id.order_action1);
				viewHolder.secondActionView = (TextView) convertView.findViewById(R.id.order_action2);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (OrderItemViewHolder) convertView.getTag();
			}
			
			viewHolder.titleView.setText(o.shopName);
			// The image, the product name and the count all come from the product list, and the
			// first product supplies the image and name. The image URL is resolved through
			// ApiClient with zero width and height.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((OrderProduct) o.products.get(0)).imageUrl, 0, 0), viewHolder.imageView, 0, 0, null, 0);
			viewHolder.statusView.setText(o.statusText);
			viewHolder.receiverView.setText(((OrderProduct)o.products.get(0)).name);
			viewHolder.amountView.setText(o.totalPrice.format());
			// The '#' in the product_count string is replaced by the number of products; for
			// example, 3 products turn '#' into '3'.
			viewHolder.countView.setText(activity.getString(R.string.product_count).replace("#", String.valueOf(o.products.size())));
			// Each action button is shown or hidden on every bind, so a reused row never keeps a
			// button from its previous order. One action shows only the first button; two or more
			// show both.
			if (o.actions != null && o.actions.size() > 0) {
				viewHolder.firstActionView.setVisibility(View.VISIBLE);
				viewHolder.firstActionView.setText(((ActionItem) o.actions.get(0)).title);
				viewHolder.firstActionView.setOnClickListener(new FirstActionClickListener(this, o));
			} else {
				viewHolder.firstActionView.setVisibility(View.GONE);
			}
			
			if (o.actions != null && o.actions.size() >= 2) {
				viewHolder.secondActionView.setVisibility(View.VISIBLE);
				viewHolder.secondActionView.setText(((ActionItem) o.actions.get(1)).title);
				viewHolder.secondActionView.setOnClickListener(new SecondActionClickListener(this, o));
			} else {
				viewHolder.secondActionView.setVisibility(View.GONE);
			}
			
			// New listeners are set on every bind, so they refer to the order now shown in this
			// row.
			convertView.setOnClickListener(new OrderItemClickListener(this, o));
		}
		return convertView;
	}
	
	@Override
	public final long getItemId(int position) {
		// The position itself serves as the item id.
		return position;
	}
	
}
