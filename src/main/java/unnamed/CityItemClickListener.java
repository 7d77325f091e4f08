/*
 * Handles a tap on one row of the city picker, choosing what to do from the row position and the
 * current picker level. Rows at or past the level count as cities. Below level 2, a
 * CityCheckRunnable thread checks whether the city has children. At level 2 or above, the chosen
 * path is returned with result code 10000 and the screen closes. For lower rows, row 1 closes the
 * screen, and row 0 closes it too, also setting result 10001 at level 2.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2951893.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener 
{

	/**
	 * Package-visible so CityCheckRunnable can read the tapped row.
	 */
	final int position;
	final CityListAdapter adapter;
	CityItemClickListener(CityListAdapter adapter, int position) 
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// Shown first; every branch except the threaded one dismisses it at the end of this
		// method.
		WeShopSelectCityView.getLoadingDialog(adapter.cityView).show();
		// e.g. at level 1, rows 1 and up go through this branch, while row 0 falls through to the
		// checks below.
		if (this.position >= WeShopSelectCityView.getLevel(adapter.cityView)) 
		{
			if(WeShopSelectCityView.getLevel(adapter.cityView)<2)
			{
				new Thread(new CityCheckRunnable(this)).start();//判断该城市下是否还有子城市线程
				// the check dismisses the loading dialog when it is done
				return;
			}
			else
			{
				WeShopSelectCityView.getPreCities(adapter.cityView).add(adapter.cities.get(this.position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The shared list itself goes into the bundle here, without a copy, because this
				// screen finishes right after.
				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.cityView));// 用Bundle携带数据
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, intent);
				WeShopSelectCityView.getActivity(adapter.cityView).finish();
			}
		} 
		else if (this.position == 1) 
		{
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		}
		else if (this.position == 0) 
		{
			if (WeShopSelectCityView.getLevel(adapter.cityView) == 2) 
			{
				WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
			}
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		}
		WeShopSelectCityView.getLoadingDialog(adapter.cityView).dismiss();
	}
}
