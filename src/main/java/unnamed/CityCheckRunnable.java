/*
 * Runs on a worker thread started by CityItemClickListener and reads the tapped row's position and
 * adapter from that listener. It asks ApiClient for the children of the tapped CityItem's id. A
 * failed status or a result without data becomes an alert posted to the UI thread. A result with
 * data starts another BaseActivity whose action item is the city picker. The view's shared
 * pre-city list grows by one entry only while the bundle is built and is then shrunk back, and the
 * loading dialog is dismissed on each outcome, including exceptions.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Runs off the UI thread, and shows its alerts on the UI thread. Fetches the tapped city's
 * children, then either opens the next picker level or reports that there are none.
 */
final class CityCheckRunnable implements Runnable
{
	/**
	 * Holds the tapped row's position and adapter; every piece of view state is reached through
	 * it.
	 */
	private CityItemClickListener clickListener;
	
	CityCheckRunnable(CityItemClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		CityListResponse cityListInfo;
		try {
			// Blocking network request, which is why this code runs off the UI thread; the id is
			// the one on the tapped row's CityItem.
			cityListInfo = ApiClient.getCityList(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)
					,((CityItem) clickListener.adapter.cities.get(clickListener.position)).id);
			if (!cityListInfo.status.success) 
			{
				// The dialog is built here on the worker thread, but show is passed as a method
				// reference, so only the showing runs on the UI thread.
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView))
						.setIcon(R.drawable.state_failed)
						.setTitle(R.string.success_tap).setMessage(cityListInfo.status.message)
						.setNeutralButton(R.string.ok,new CityErrorDismissListener(this))::show);
			} else if (cityListInfo.hasData) 
			{
				// Temporarily appends the tapped city so the next level gets the full path; the
				// removal below takes it off again.
				WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).add(clickListener.adapter.cities.get(clickListener.position));
				Intent intent = new Intent(WeShopSelectCityView.getActivity(clickListener.adapter.cityView), BaseActivity.class);
				Bundle bundle = new Bundle();
				// Prepends the path, including the tapped city, to the child list so the next
				// picker shows it in its first rows; e.g. with one ancestor already stored, the
				// new list starts with that ancestor and then the tapped city.
				cityListInfo.cities.addAll(0, WeShopSelectCityView.getPreCities(clickListener.adapter.cityView));
				bundle.putSerializable("cityListInfo", cityListInfo);// 用Bundle携带数据
				bundle.putInt("level", WeShopSelectCityView.getLevel(clickListener.adapter.cityView) + 1);
				// The clone gives the bundle a list of its own, apart from the shared one that is
				// trimmed on the next line.
				bundle.putParcelableArrayList("preCity",(ArrayList) WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).clone());
				// Undoes the temporary append, so this screen's path is as it was before the tap.
				WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).remove(WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).size() - 1);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = ActionLauncher.CITY_PICKER;
				intent.putExtra("ActionItem", actionItem);
				// REQUEST_PAGE routes the result that the deeper picker sets back to this
				// activity.
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
			} else 
			{
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView))
						.setIcon(R.drawable.state_failed)
						.setTitle(R.string.success_tap).setMessage(R.string.citylimit)
						.setNeutralButton(R.string.ok,new CityLimitDismissListener(this))::show);
			}
			WeShopSelectCityView.getLoadingDialog(clickListener.adapter.cityView).dismiss();
		} 
		catch (Exception e) {
			// Also dismissed here, so a request that throws does not leave the loading dialog on
			// screen.
			WeShopSelectCityView.getLoadingDialog(clickListener.adapter.cityView).dismiss();
			e.printStackTrace();
		}
	}
}
