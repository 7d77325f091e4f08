/*
 * Backs the city picker list with the list passed in. It binds each CityItem's name into a
 * recycled row and attaches a new touch listener and click listener, each bound to that row's
 * position. Row backgrounds depend on the level read from the owning WeShopSelectCityView: at
 * level 1 row 0 is highlighted, at level 2 rows 0 and 1 are, and all other rows are white. The
 * list is kept by reference, so any change to it must be followed by notifying the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {

	/**
	 * Package-visible so the row listeners can reach the owning view's level, activity and
	 * dialogs.
	 */
	final WeShopSelectCityView cityView;
	
	public  ArrayList cities;
	private LayoutInflater inflater;

	public CityListAdapter(WeShopSelectCityView parent, Context context, ArrayList c)
	{
		cities = new ArrayList();
		cityView = parent;
		cities = c;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() 
	{
		return cities.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup s) 
	{
		// Any element that is not a CityItem makes this cast throw.
		CityItem city = (CityItem) cities.get(position);
		if (city != null) 
		{
			CityViewHolder cityViewHolder;
			// 如果没有convertView，或者convertView存在，但convertView的tag不存在的时候，即没buffer
			if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CityViewHolder)))
			{
				cityViewHolder = new CityViewHolder(this, (byte) 0);
				// Inflating with a null parent means the layout root's own layout params are not
				// applied.
				convertView = this.inflater.inflate(R.layout.item_view_city_item, null);
				cityViewHolder.name = ((TextView) convertView.findViewById(R.id.cityName));
				convertView.setTag(cityViewHolder);
			} else 
			{
				cityViewHolder = (CityViewHolder) convertView.getTag();
			}
			// With an empty name the TextView keeps the text it already had, which in a recycled
			// row is the earlier item's name.
			if (!city.name.equals(""))
				cityViewHolder.name.setText(city.name);
			
			// Listeners are replaced on every bind because a recycled view may now stand for a
			// different position.
			convertView.setOnTouchListener(new CityItemTouchListener(this,position));
			switch (WeShopSelectCityView.getLevel(cityView))
			{
			case 1:
				if (position == 0) {
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(R.color.locationbarbg)));
				}else {
					convertView.setBackgroundColor(Color.WHITE);
				}
				break;
			case 2:
				if (position == 0) {
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(R.color.locationbarbg)));
				}else if (position == 1) {
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(R.color.locationbarbg).replace("#ff", "#7f")));
				}else {
					convertView.setBackgroundColor(Color.WHITE);
				}
				break;
			default:
				convertView.setBackgroundColor(Color.WHITE);
			}
			convertView.setOnClickListener(new CityItemClickListener(this,position));
		}
		// For a null item, convertView is returned as given, so the result can be null.
		return convertView;
	}
}
