package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopOrderDetailPage;

/**
 * Order detail list. Items with a non-null goodsId render as goods rows; an item with a null
 * goodsId renders the receiver and delivery footer.
 */
public final class OrderDetailAdapter
  extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private OrderDetail order;
  
  public OrderDetailAdapter(WeShopOrderDetailPage paramWeShopOrderDetailPage, BaseActivity paramBaseActivity, OrderDetail paramOrderDetail)
  {
    this.activity = paramBaseActivity;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
    this.order = paramOrderDetail;
  }
  
  public final int getCount()
  {
    return this.order.items.size();
  }
  
  public final Object getItem(int paramInt)
  {
	  return this.order.items.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = paramView;
    OrderFooterHolder localFooterHolder = null;
    OrderGoodsItem localItem = (OrderGoodsItem)this.order.items.get(paramInt);
    if (localItem != null)
    {
      if (localItem.goodsId != null) {
        final OrderGoodsHolder localGoodsHolder;
        // Any tagged recycled view is reused, and its tag must be the holder type for this row
        // kind, or the cast throws.
        if ((paramView != null) && (paramView.getTag() != null))
        {
          localGoodsHolder = (OrderGoodsHolder)paramView.getTag();
        }
        else
        {
          localGoodsHolder = new OrderGoodsHolder(this);
          localView = this.inflater.inflate(2130903194, null);
          localGoodsHolder.imageView = ((ImageView)localView.findViewById(2131362254));
          localGoodsHolder.labelView = ((TextView)localView.findViewById(2131362448));
          localGoodsHolder.nameView = ((TextView)localView.findViewById(2131362409));
          localGoodsHolder.specView = ((TextView)localView.findViewById(2131362462));
          localGoodsHolder.priceView = ((TextView)localView.findViewById(2131362256));
          localGoodsHolder.quantityView = ((TextView)localView.findViewById(2131362410));
          localGoodsHolder.firstActionView = ((TextView)localView.findViewById(2131362411));
          localGoodsHolder.secondActionView = ((TextView)localView.findViewById(2131362412));
        }
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localItem.image, 0), localGoodsHolder.imageView, 0, 0, null, 0);
        // Label shown (0, VISIBLE) only when non-null and non-empty, otherwise 8 (GONE).
        if ((localItem.label != null) && (!localItem.label.equals("")))
        {
          localGoodsHolder.labelView.setVisibility(0);
          localGoodsHolder.labelView.setText(localItem.label);
        }
        else
        {
         localGoodsHolder.labelView.setVisibility(8);
        }
        localGoodsHolder.nameView.setText(localItem.name);
        localGoodsHolder.specView.setText(localItem.spec);
        localGoodsHolder.priceView.setText(localItem.price.format());
        localGoodsHolder.quantityView.setText(this.activity.getString(2131165553) + localItem.quantity);
        if (localItem.actions != null)
        {
          // Up to two action buttons, each shown only if the action at that index exists and is
          // non-null, otherwise GONE.
          if ((localItem.actions.size() > 0) && (localItem.actions.get(0) != null))
          {
            localGoodsHolder.firstActionView.setVisibility(0);
            localGoodsHolder.firstActionView.setText(((ActionItem)localItem.actions.get(0)).title);
            // Types 244 and 245 get one background and a resource text colour. Every other type
            // gets another background with white text (-1 is 0xFFFFFFFF).
            if ((((ActionItem)localItem.actions.get(0)).actionType == 244) || (((ActionItem)localItem.actions.get(0)).actionType == 245))
            {
              localGoodsHolder.firstActionView.setBackgroundResource(2130837547);
              localGoodsHolder.firstActionView.setTextColor(this.activity.getResources().getColor(2131230816));
            }
            else
            {
              localGoodsHolder.firstActionView.setBackgroundResource(2130837563);
              localGoodsHolder.firstActionView.setTextColor(-1);             
            }
            localGoodsHolder.firstActionView.setOnClickListener(new GoodsFirstActionListener(this, localItem));
          }
          else
          {
        	  localGoodsHolder.firstActionView.setVisibility(8);
          }
          if ((localItem.actions.size() > 1) && (localItem.actions.get(1) != null))
          {
        	  localGoodsHolder.secondActionView.setVisibility(0);
        	  localGoodsHolder.secondActionView.setText(((ActionItem)localItem.actions.get(1)).title);
            if ((((ActionItem)localItem.actions.get(1)).actionType == 244) || (((ActionItem)localItem.actions.get(1)).actionType == 245))
            {
              localGoodsHolder.secondActionView.setBackgroundResource(2130837547);
              localGoodsHolder.secondActionView.setTextColor(this.activity.getResources().getColor(2131230816));
            }
            else
            {
              localGoodsHolder.secondActionView.setBackgroundResource(2130837563);
              localGoodsHolder.secondActionView.setTextColor(-1);
            }
            localGoodsHolder.secondActionView.setOnClickListener(new GoodsSecondActionListener(this, localItem));
          }
          else
          {
        	  localGoodsHolder.secondActionView.setVisibility(8);
          }
        }
        else
        {
        	localGoodsHolder.firstActionView.setVisibility(8);
        	localGoodsHolder.secondActionView.setVisibility(8);
        }
        // The whole row opens the item; the listener is replaced on every bind.
        localView.setOnClickListener(new GoodsClickListener(this, localItem));
        return localView;
      }
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localFooterHolder = (OrderFooterHolder)paramView.getTag();
      }
      else
      {
        OrderFooterHolder localNewFooterHolder = new OrderFooterHolder(this);
        View localView1 = this.inflater.inflate(2130903195, null);
        localNewFooterHolder.receiverNameView = ((TextView)localView1.findViewById(2131362463));
        localNewFooterHolder.receiverPhoneView = ((TextView)localView1.findViewById(2131362464));
        localNewFooterHolder.receiverAddressView = ((TextView)localView1.findViewById(2131362465));
        localNewFooterHolder.deliveryMethodView = ((TextView)localView1.findViewById(2131362466));
        localNewFooterHolder.deliveryRemarkView = ((TextView)localView1.findViewById(2131362467));
        localFooterHolder = localNewFooterHolder;
        localView = localView1;
      }
      // Footer fields come from order.receiver and order.delivery, so both must be non-null.
      localFooterHolder.receiverNameView.setText(this.order.receiver.name);
      localFooterHolder.receiverPhoneView.setText(this.order.receiver.phone);
      localFooterHolder.receiverAddressView.setText(this.order.receiver.address);
      localFooterHolder.deliveryMethodView.setText(this.order.delivery.method);
      localFooterHolder.deliveryRemarkView.setText(this.order.delivery.remark);
      return localView;
    }
    // For a null item the passed-in view is returned as is, which may itself be null.
    return paramView;
  }
}
