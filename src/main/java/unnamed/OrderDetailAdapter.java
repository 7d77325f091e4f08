/*
 * Binds an order's items into the detail list. A non-null item with a goodsId becomes a goods row
 * with image, label, name, spec, price, quantity and up to two action buttons; a non-null item
 * without one becomes a footer row showing the order's receiver and delivery details, not the
 * item's; a null item returns convertView unchanged. A tagged convertView is reused by casting its
 * tag to the holder of the row being built, otherwise a layout is inflated.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopOrderDetailPage;
import android.content.Context;

public final class OrderDetailAdapter
  extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private OrderDetail order;
  
  public OrderDetailAdapter(WeShopOrderDetailPage weShopOrderDetailPage, BaseActivity activity, OrderDetail order)
  {
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.order = order;
  }
  
  public final int getCount()
  {
    // The count includes footer entries, since they sit in the same items list as goods.
    return this.order.items.size();
  }
  
  public final Object getItem(int position)
  {
	  return this.order.items.get(position);
  }
  
  public final long getItemId(int position)
  {
    // The position serves as the id.
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    OrderFooterHolder footerHolder = null;
    OrderGoodsItem item = (OrderGoodsItem)this.order.items.get(position);
    if (item != null)
    {
      if (item.goodsId != null) {
        final OrderGoodsHolder goodsHolder;
        // Any tagged convertView is taken as a goods holder; on a fresh inflate, view switches to
        // the new row.
        if ((convertView != null) && (convertView.getTag() != null))
        {
          goodsHolder = (OrderGoodsHolder)convertView.getTag();
        }
        else
        {
          goodsHolder = new OrderGoodsHolder(this);
          view = this.inflater.inflate(R.layout.order_goods_row, null);
          goodsHolder.imageView = ((ImageView)view.findViewById(R.id.goods_image));
          goodsHolder.labelView = ((TextView)view.findViewById(R.id.goods_label));
          goodsHolder.nameView = ((TextView)view.findViewById(R.id.goods_name));
          goodsHolder.specView = ((TextView)view.findViewById(R.id.goods_spec));
          goodsHolder.priceView = ((TextView)view.findViewById(R.id.goods_price));
          goodsHolder.quantityView = ((TextView)view.findViewById(R.id.quantity));
          goodsHolder.firstActionView = ((TextView)view.findViewById(R.id.goods_action1));
          goodsHolder.secondActionView = ((TextView)view.findViewById(R.id.goods_action2));
        }
        // The image is requested on every bind with this item's image URL.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.image, 0), goodsHolder.imageView, 0, 0, null, 0);
        // The label shows only when non-null and non-empty, and is GONE otherwise so a reused row
        // drops an old label.
        if ((item.label != null) && (!item.label.equals("")))
        {
          goodsHolder.labelView.setVisibility(View.VISIBLE);
          goodsHolder.labelView.setText(item.label);
        }
        else
        {
         goodsHolder.labelView.setVisibility(View.GONE);
        }
        goodsHolder.nameView.setText(item.name);
        goodsHolder.specView.setText(item.spec);
        goodsHolder.priceView.setText(item.price.format());
        // Quantity reads as the resource prefix followed by the number, so 2 gives the prefix then
        // 2.
        goodsHolder.quantityView.setText(this.activity.getString(R.string.order_quantity) + item.quantity);
        // A null list hides both buttons; otherwise button one needs a non-null entry at index 0
        // and button two one at index 1, so a one-action list shows only the first.
        if (item.actions != null)
        {
          if ((item.actions.size() > 0) && (item.actions.get(0) != null))
          {
            goodsHolder.firstActionView.setVisibility(View.VISIBLE);
            goodsHolder.firstActionView.setText(((ActionItem)item.actions.get(0)).title);
            // Types 244 and 245 get one background and a resource text colour. Every other type
            // gets another background with white text.
            if ((((ActionItem)item.actions.get(0)).actionType == ActionLauncher.EVALUATE) || (((ActionItem)item.actions.get(0)).actionType == 245))
            {
              goodsHolder.firstActionView.setBackgroundResource(R.drawable.order_action_light);
              goodsHolder.firstActionView.setTextColor(this.activity.getResources().getColor(R.color.order_action_text));
            }
            else
            {
              goodsHolder.firstActionView.setBackgroundResource(R.drawable.order_action_dark);
              goodsHolder.firstActionView.setTextColor(Color.WHITE);             
            }
            // The listener is rebuilt on each bind so a reused button acts on the current item.
            goodsHolder.firstActionView.setOnClickListener(new GoodsFirstActionListener(this, item));
          }
          else
          {
        	  goodsHolder.firstActionView.setVisibility(View.GONE);
          }
          if ((item.actions.size() > 1) && (item.actions.get(1) != null))
          {
        	  goodsHolder.secondActionView.setVisibility(View.VISIBLE);
        	  goodsHolder.secondActionView.setText(((ActionItem)item.actions.get(1)).title);
            // The second button follows the same styling rule as the first, with its own listener
            // below.
            if ((((ActionItem)item.actions.get(1)).actionType == ActionLauncher.EVALUATE) || (((ActionItem)item.actions.get(1)).actionType == 245))
            {
              goodsHolder.secondActionView.setBackgroundResource(R.drawable.order_action_light);
              goodsHolder.secondActionView.setTextColor(this.activity.getResources().getColor(R.color.order_action_text));
            }
            else
            {
              goodsHolder.secondActionView.setBackgroundResource(R.drawable.order_action_dark);
              goodsHolder.secondActionView.setTextColor(Color.WHITE);
            }
            goodsHolder.secondActionView.setOnClickListener(new GoodsSecondActionListener(this, item));
          }
          else
          {
        	  goodsHolder.secondActionView.setVisibility(View.GONE);
          }
        }
        else
        {
        	goodsHolder.firstActionView.setVisibility(View.GONE);
        	goodsHolder.secondActionView.setVisibility(View.GONE);
        }
        // The whole row gets a listener for this item on each bind.
        view.setOnClickListener(new GoodsClickListener(this, item));
        return view;
      }
      // A footer item reuses a tagged convertView as its holder; the text comes from the order, so
      // every footer row shows the same receiver and delivery.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        footerHolder = (OrderFooterHolder)convertView.getTag();
      }
      else
      {
        OrderFooterHolder newFooterHolder = new OrderFooterHolder(this);
        View footer = this.inflater.inflate(R.layout.order_footer_row, null);
        newFooterHolder.receiverNameView = ((TextView)footer.findViewById(R.id.receiver_name));
        newFooterHolder.receiverPhoneView = ((TextView)footer.findViewById(R.id.receiver_phone));
        newFooterHolder.receiverAddressView = ((TextView)footer.findViewById(R.id.receiver_address));
        newFooterHolder.deliveryMethodView = ((TextView)footer.findViewById(R.id.delivery_method));
        newFooterHolder.deliveryRemarkView = ((TextView)footer.findViewById(R.id.delivery_remark));
        footerHolder = newFooterHolder;
        view = footer;
      }
      footerHolder.receiverNameView.setText(this.order.receiver.name);
      footerHolder.receiverPhoneView.setText(this.order.receiver.phone);
      footerHolder.receiverAddressView.setText(this.order.receiver.address);
      footerHolder.deliveryMethodView.setText(this.order.delivery.method);
      footerHolder.deliveryRemarkView.setText(this.order.delivery.remark);
      return view;
    }
    // For a null item convertView is returned as given, which may itself be null.
    return convertView;
  }
}
