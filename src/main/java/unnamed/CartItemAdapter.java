/*
 * Backs the cart list with two kinds of rows built from CartListItem entries: a label row (label,
 * subtotal and an editable remark) for items whose label is non-null, and a goods row (shop name,
 * quantity, freight, amount, discount and coupons) for the rest. getView recycles a convertView
 * only when its CartItemHolder was built for the same kind, and otherwise inflates the matching
 * layout. Label rows attach a RemarkTextWatcher bound to their item on every bind, and
 * focusedPosition picks which remark field regains focus. Goods rows read freight text from
 * item.shipping and draw coupons through the cart view's showCoupons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartItemAdapter
  extends BaseAdapter
{
  private BaseActivity activity;
  /**
   * The empty list is replaced by the constructor's list, which is held by reference, so changes
   * to it show once the list is redrawn.
   */
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  final WeShopOrderCartView cartView;
  /**
   * -1 means no row; when it equals a label row's position, that row's remark field requests focus
   * as it is rebound.
   */
  int focusedPosition = -1;
  
  public CartItemAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity activity)
  {
    this.cartView = cartView;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  public final long getItemId(int position)
  {
	  // The position doubles as the id, so ids change when items are inserted or removed.
	  return position;
  }
  
  public final View getView(final int position, View convertView, ViewGroup parent)
  {
    View view = null;
    CartItemHolder cartItemHolder = null;
    // With no view to recycle, the item's kind chooses the layout and which holder fields are
    // filled; the other kind's fields stay null.
    if (convertView == null)
    {
      if ((((CartListItem)this.items.get(position)).label != null) && (!equals(((CartListItem)this.items.get(position)).label)))
      {
        cartItemHolder = new CartItemHolder(this.cartView);
        view = this.inflater.inflate(R.layout.order_cart_label_row, null);
        cartItemHolder.labelView = ((TextView)view.findViewById(R.id.cart_label));
        cartItemHolder.subtotalView = ((TextView)view.findViewById(R.id.cart_subtotal));
        cartItemHolder.remarkEdit = ((EditText)view.findViewById(R.id.cart_remark));

      }
      else
      {
        cartItemHolder = new CartItemHolder(this.cartView);
        view = this.inflater.inflate(R.layout.order_cart_goods_row, null);
        
        cartItemHolder.shopNameView = ((TextView)view.findViewById(R.id.cart_shop_name));
        cartItemHolder.qtyView = ((TextView)view.findViewById(R.id.quantity));
        cartItemHolder.freightView = ((TextView)view.findViewById(R.id.cart_freight));
        cartItemHolder.amountView = ((TextView)view.findViewById(R.id.cart_amount));
        view.findViewById(R.id.cart_freight_row);
        view.findViewById(R.id.cart_discount_row);
        cartItemHolder.discountView = ((TextView)view.findViewById(R.id.cart_discount));
        cartItemHolder.discountLabelView = ((TextView)view.findViewById(R.id.cart_discount_label));
        cartItemHolder.couponLayout = ((LinearLayout)view.findViewById(R.id.cart_coupons));
      }
      // The holder rides in the tag so a later recycle can tell which layout the view has from
      // which fields are null.
      view.setTag(cartItemHolder);
      convertView = view;
    }
    else
    {
    	cartItemHolder = (CartItemHolder)convertView.getTag();
      // A recycled view whose holder lacks labelView is a goods row, so a label item needs a new
      // label row; for example a goods row scrolled off and handed back for a label item lands
      // here.
      if ((((CartListItem)this.items.get(position)).label != null) && (cartItemHolder.labelView == null))
      {
        cartItemHolder = new CartItemHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.order_cart_label_row, null);
        
        cartItemHolder.labelView = ((TextView)convertView.findViewById(R.id.cart_label));
        cartItemHolder.subtotalView = ((TextView)convertView.findViewById(R.id.cart_subtotal));
        cartItemHolder.remarkEdit = ((EditText)convertView.findViewById(R.id.cart_remark));

        convertView.setTag(cartItemHolder);
      }
      else if ((((CartListItem)this.items.get(position)).label == null) && (cartItemHolder.shopNameView == null))
      {
        // A recycled label row, recognised by its null shopNameView, cannot show a goods item, so
        // a goods row is inflated in its place.
        cartItemHolder = new CartItemHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.order_cart_goods_row, null);
        
        cartItemHolder.shopNameView = ((TextView)convertView.findViewById(R.id.cart_shop_name));
        cartItemHolder.qtyView = ((TextView)convertView.findViewById(R.id.quantity));
        cartItemHolder.freightView = ((TextView)convertView.findViewById(R.id.cart_freight));
        cartItemHolder.amountView = ((TextView)convertView.findViewById(R.id.cart_amount));
        convertView.findViewById(R.id.cart_freight_row);
        convertView.findViewById(R.id.cart_discount_row);
        cartItemHolder.discountView = ((TextView)convertView.findViewById(R.id.cart_discount));
        cartItemHolder.discountLabelView = ((TextView)convertView.findViewById(R.id.cart_discount_label));
        cartItemHolder.couponLayout = ((LinearLayout)convertView.findViewById(R.id.cart_coupons));

        convertView.setTag(cartItemHolder);
      } 
    } 
    CartListItem item = (CartListItem)this.items.get(position);
		// Binding repeats the kind test, so the holder prepared above has the fields used in its
		// branch.
		if ((((CartListItem)this.items.get(position)).label != null) && (!equals(((CartListItem)this.items.get(position)).label)))
		{
		  cartItemHolder.labelView.setText(item.label);
		  // Subtotal is the currency symbol followed by two decimals, so 12.5 shows as the symbol
		  // then 12.50.
		  cartItemHolder.subtotalView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", item.subtotal));
		  // A view keeps one touch listener, so this one, holding the current position, replaces
		  // any set on an earlier bind.
		  cartItemHolder.remarkEdit.setOnTouchListener(new RemarkTouchListener(this, position));
		  // A recycled field drops the watcher of the item it showed before, so an edit writes to this item alone.
		  cartItemHolder.remarkEdit.removeTextChangedListener(cartItemHolder.remarkWatcher);
		  cartItemHolder.remarkWatcher = new RemarkTextWatcher(this, item);
		  cartItemHolder.remarkEdit.addTextChangedListener(cartItemHolder.remarkWatcher);
		  // Focus is cleared first so a recycled field does not keep focus from the row it showed
		  // before; only the row at focusedPosition takes it back.
		  cartItemHolder.remarkEdit.clearFocus();
		  if ((this.focusedPosition != -1) && (this.focusedPosition == position)) {
			  cartItemHolder.remarkEdit.requestFocus();
		  }
		}
		else
		{
		  cartItemHolder.shopNameView.setText(item.shopName);
		  // Quantity, the unit string and two spaces, so 3 shows as 3, the unit, then the spaces.
		  cartItemHolder.qtyView.setText(item.quantity + this.activity.getResources().getString(R.string.order_unit) + "  ");
		  cartItemHolder.freightView.setText(item.shipping.freightText);
		  cartItemHolder.amountView.setText(item.shipping.amountText);
		  // With coupons the layout is shown and filled by the cart view from the group list
		  // looked up by groupId; without them it is GONE and takes no space.
		  if (item.hasCoupons)
		  {
			  cartItemHolder.couponLayout.setVisibility(View.VISIBLE);
			  this.cartView.showCoupons((List)this.cartView.groupItems.get(Integer.valueOf(item.groupId)), cartItemHolder.couponLayout);
		  }
		  else
		  {
			  cartItemHolder.couponLayout.setVisibility(View.GONE);
		  }
		  // A zero flag hides the discount label; any other value shows it with discountLabel, so
		  // a recycled row never keeps an old label visible.
		  if (item.discountLabelFlag == 0) {
			  cartItemHolder.discountLabelView.setVisibility(View.GONE);
		  } else {
			  cartItemHolder.discountLabelView.setVisibility(View.VISIBLE);
			  cartItemHolder.discountLabelView.setText(item.discountLabel);
		}
		// The discount value follows the same rule: zero hides it, anything else shows
		// item.discount.
		if (item.discountFlag == 0) {
			cartItemHolder.discountView.setVisibility(View.GONE);
		} else {
			cartItemHolder.discountView.setVisibility(View.VISIBLE);
			cartItemHolder.discountView.setText(item.discount);
		}
      }
    
    return convertView;
  }
}
