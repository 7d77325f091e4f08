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

/**
 * Cart list with two row kinds. Header rows have a label, subtotal and remark field; shop rows
 * have name, quantity, freight, amount, discounts and coupons.
 */
public final class CartItemAdapter
  extends BaseAdapter
{
  private BaseActivity activity;
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  final WeShopOrderCartView cartView;
  /**
   * Position whose remark field regains focus on rebinding; -1 means none.
   */
  int focusedPosition = -1;
  
  public CartItemAdapter(WeShopOrderCartView paramWeShopOrderCartView, ArrayList paramArrayList, BaseActivity paramBaseActivity)
  {
    this.cartView = paramWeShopOrderCartView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
	  // The position doubles as the id, so ids change whenever the list changes.
	  return paramInt;
  }
  
  public final View getView(final int paramInt, View convertView, ViewGroup parent)
  {
    View localView = null;
    CartItemHolder localCartItemHolder = null;
    if (convertView == null)
    {
      // A non-null label selects the header layout. This equals compares the adapter itself with
      // the label and adds no further filter.
      if ((((CartListItem)this.items.get(paramInt)).label != null) && (!equals(((CartListItem)this.items.get(paramInt)).label)))
      {
        localCartItemHolder = new CartItemHolder(this.cartView);
        localView = this.inflater.inflate(2130903188, null);
        localCartItemHolder.labelView = ((TextView)localView.findViewById(2131362425));
        localCartItemHolder.subtotalView = ((TextView)localView.findViewById(2131362424));
        localCartItemHolder.remarkEdit = ((EditText)localView.findViewById(2131362426));

      }
      else
      {
        localCartItemHolder = new CartItemHolder(this.cartView);
        localView = this.inflater.inflate(2130903189, null);
        
        localCartItemHolder.shopNameView = ((TextView)localView.findViewById(2131362430));
        localCartItemHolder.qtyView = ((TextView)localView.findViewById(2131362410));
        localCartItemHolder.freightView = ((TextView)localView.findViewById(2131362255));
        localCartItemHolder.amountView = ((TextView)localView.findViewById(2131362431));
        localView.findViewById(2131362422);
        localView.findViewById(2131362423);
        localCartItemHolder.discountView = ((TextView)localView.findViewById(2131362428));
        localCartItemHolder.discountLabelView = ((TextView)localView.findViewById(2131362429));
        localCartItemHolder.couponLayout = ((LinearLayout)localView.findViewById(2131362432));
      }
      // The holder is kept as the tag so recycled rows skip the view lookups.
      localView.setTag(localCartItemHolder);
      convertView = localView;
    }
    else
    {
    	localCartItemHolder = (CartItemHolder)convertView.getTag();
      // A recycled view of the wrong kind is replaced. The holder's non-null field shows which
      // layout it came from: labelView for headers, shopNameView for shop rows.
      if ((((CartListItem)this.items.get(paramInt)).label != null) && (localCartItemHolder.labelView == null))
      {
        localCartItemHolder = new CartItemHolder(this.cartView);
        convertView = this.inflater.inflate(2130903188, null);
        
        localCartItemHolder.labelView = ((TextView)convertView.findViewById(2131362425));
        localCartItemHolder.subtotalView = ((TextView)convertView.findViewById(2131362424));
        localCartItemHolder.remarkEdit = ((EditText)convertView.findViewById(2131362426));

        convertView.setTag(localCartItemHolder);
      }
      else if ((((CartListItem)this.items.get(paramInt)).label == null) && (localCartItemHolder.shopNameView == null))
      {
        localCartItemHolder = new CartItemHolder(this.cartView);
        convertView = this.inflater.inflate(2130903189, null);
        
        localCartItemHolder.shopNameView = ((TextView)convertView.findViewById(2131362430));
        localCartItemHolder.qtyView = ((TextView)convertView.findViewById(2131362410));
        localCartItemHolder.freightView = ((TextView)convertView.findViewById(2131362255));
        localCartItemHolder.amountView = ((TextView)convertView.findViewById(2131362431));
        convertView.findViewById(2131362422);
        convertView.findViewById(2131362423);
        localCartItemHolder.discountView = ((TextView)convertView.findViewById(2131362428));
        localCartItemHolder.discountLabelView = ((TextView)convertView.findViewById(2131362429));
        localCartItemHolder.couponLayout = ((LinearLayout)convertView.findViewById(2131362432));

        convertView.setTag(localCartItemHolder);
      } 
    } 
    CartListItem localItem = (CartListItem)this.items.get(paramInt);
		if ((((CartListItem)this.items.get(paramInt)).label != null) && (!equals(((CartListItem)this.items.get(paramInt)).label)))
		{
		  localCartItemHolder.labelView.setText(localItem.label);
		  // The subtotal is shown to two decimals, e.g. 8.5 becomes symbol + "8.50".
		  localCartItemHolder.subtotalView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[] { Double.valueOf(localItem.subtotal) }));
		  localCartItemHolder.remarkEdit.setOnTouchListener(new RemarkTouchListener(this, paramInt));
		  // A recycled field drops the watcher of the item it showed before, so an edit writes to this item alone.
		  localCartItemHolder.remarkEdit.removeTextChangedListener(localCartItemHolder.remarkWatcher);
		  localCartItemHolder.remarkWatcher = new RemarkTextWatcher(this, localItem);
		  localCartItemHolder.remarkEdit.addTextChangedListener(localCartItemHolder.remarkWatcher);
		  // Focus is cleared on every bind and restored only at focusedPosition, so at most that
		  // row's remark field keeps focus.
		  localCartItemHolder.remarkEdit.clearFocus();
		  if ((this.focusedPosition != -1) && (this.focusedPosition == paramInt)) {
			  localCartItemHolder.remarkEdit.requestFocus();
		  }
		}
		else
		{
		  localCartItemHolder.shopNameView.setText(localItem.shopName);
		  // The quantity is followed by a resource unit string and two spaces.
		  localCartItemHolder.qtyView.setText(localItem.quantity + this.activity.getResources().getString(2131165206) + "  ");
		  localCartItemHolder.freightView.setText(localItem.shipping.freightText);
		  localCartItemHolder.amountView.setText(localItem.shipping.amountText);
		  if (localItem.hasCoupons)
		  {
			  localCartItemHolder.couponLayout.setVisibility(View.VISIBLE);
			  // Coupons are looked up by groupId and drawn into this row's layout. GONE otherwise,
			  // so a reused row shows no stale coupons.
			  this.cartView.showCoupons((List)this.cartView.groupItems.get(Integer.valueOf(localItem.groupId)), localCartItemHolder.couponLayout);
		  }
		  else
		  {
			  localCartItemHolder.couponLayout.setVisibility(View.GONE);
		  }
		  // A flag of 0 hides the view and any other value shows it with its text. Both branches
		  // set visibility so recycled rows drop old state.
		  if (localItem.discountLabelFlag == 0) {
			  localCartItemHolder.discountLabelView.setVisibility(View.GONE);
		  } else {
			  localCartItemHolder.discountLabelView.setVisibility(View.VISIBLE);
			  localCartItemHolder.discountLabelView.setText(localItem.discountLabel);
		}
		if (localItem.discountFlag == 0) {
			localCartItemHolder.discountView.setVisibility(View.GONE);
		} else {
			localCartItemHolder.discountView.setVisibility(View.VISIBLE);
			localCartItemHolder.discountView.setText(localItem.discount);
		}
      }
    
    return convertView;
  }
}
