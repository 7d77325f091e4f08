/*
 * Adapts the receiver list held by the address management view to list rows, reading it from the
 * view on each call rather than keeping a copy. Each row shows the full address, the receiver name
 * and a default marker. Each row also gets two listeners that carry its position: one hands the
 * address back to the caller, the other opens it for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter
{
  public AddressListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity)
  {
    this.view = view;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
  }

  @Override
  public final int getCount()
  {
    // The count comes from the view's current list, so replacing that list changes the count
    // without a new adapter.
    return WeShopReceiverAddressMgtView.getReceiverList(this.view).receivers.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return WeShopReceiverAddressMgtView.getReceiverList(this.view).receivers.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The row position serves as the id.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ReceiverAddressViewHolder viewHolder;
    // Rows are recycled. A new row is inflated and its child views are cached in a holder stored
    // as the row's tag; a reused row gets that holder back from the tag.
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.address_item, null);
      viewHolder = new ReceiverAddressViewHolder(this.view);
      viewHolder.useButton = (TextView)convertView.findViewById(R.id.name);
      viewHolder.detailsButton = (TextView)convertView.findViewById(R.id.phone);
      viewHolder.fullAddressView = (TextView)convertView.findViewById(R.id.zip_code);
      viewHolder.receiverNameView = (TextView)convertView.findViewById(R.id.address);
      viewHolder.defaultFlagView = (TextView)convertView.findViewById(R.id.default_flag);
      convertView.setTag(viewHolder);
    }
    else
    {
      viewHolder = (ReceiverAddressViewHolder)convertView.getTag();
    }
    ReceiverInfo receiverInfo = (ReceiverInfo)WeShopReceiverAddressMgtView.getReceiverList(this.view).receivers.get(position);
    // A recycled row may have shown a default address before, so the marker is both shown and
    // hidden explicitly.
    if (receiverInfo.isDefault)
      viewHolder.defaultFlagView.setVisibility(View.VISIBLE);
    else
      viewHolder.defaultFlagView.setVisibility(View.GONE);
    viewHolder.fullAddressView.setText(receiverInfo.fullAddress);
    viewHolder.receiverNameView.setText(receiverInfo.receiverName);
    // New listeners are set on every bind so a recycled row's buttons act on its current position,
    // not the one it was first built for.
    viewHolder.useButton.setOnClickListener(new AddressSelectClickListener(this, position));
    viewHolder.detailsButton.setOnClickListener(new ReceiverAddressEditListener(this, position));
    return convertView;
  }

  /**
   * activity is used by the row listeners to set a result and finish.
   */
  final WeShopReceiverAddressMgtView view;
  BaseActivity activity;
  private LayoutInflater inflater;
}
