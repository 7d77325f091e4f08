/*
 * Gives a city row pressed feedback. On ACTION_DOWN it paints the pressed color. On any later
 * event other than a move, it restores the background that CityListAdapter paints for that row and
 * level. It returns false, so the touch still reaches the row's click listener.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {

	private CityListAdapter adapter;
	private int position;

	CityItemTouchListener(CityListAdapter adapter, int position) 
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.c7));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// Mirrors the adapter's coloring switch; the two must stay in step or a released row
			// will change color.
			switch (WeShopSelectCityView.getLevel(adapter.cityView))
			{
			case 1:
				if (position == 0) {
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.locationbarbg)));
				}else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			case 2:
				if (position == 0) {
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.locationbarbg)));
				}else if (position == 1) {
					// Replacing "#ff" with "#7f" makes an opaque #AARRGGBB string about half
					// transparent, e.g. #ff336699 becomes #7f336699; a string without a lowercase
					// "#ff" is used unchanged.
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.locationbarbg).replace("#ff", "#7f")));
				}else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			default:
				v.setBackgroundColor(Color.WHITE);
			}
			
		}
		return false;
	}
}
