/*
 * Shows one level of the region picker as a full-size list whose adapter is built from the
 * intent's "cityListInfo". The level and the regions already chosen come from the intent too, and
 * the adapter and result handler read them through the static getters. A result handler registered
 * on the activity receives answers from deeper levels.
 */
package cn.zhui.client2951893.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultHandler;

/**
 * One level of the city picker (0 provinces, 1 cities, 2 districts): the regions of the extra
 * "cityListInfo", led at levels 1 and 2 by the regions chosen before ("preCity").
 */
public class WeShopSelectCityView extends LinearLayout {
	private final BaseActivity activity;
	private final int level;
	private final ArrayList preCities;
	private final Dialog loadingDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
		activity = (BaseActivity) context;
		Intent intent = activity.getIntent();
		level = intent.getIntExtra("level", 0);
		// Absent at the first level, so an empty list stands in and getPreCities never returns
		// null.
		ArrayList chosen = intent.getParcelableArrayListExtra("preCity");
		preCities = chosen != null ? chosen : new ArrayList();
		loadingDialog = LoadingDialog.create(context);
		activity.setHeaderTitle(activity.getString(R.string.city_title), null);
		activity.addActivityResultCallback(new SelectCityResultHandler(this));
		ListView list = new ListView(context);
		// "cityListInfo" must be present: if the extra is missing, reading .cities throws
		// NullPointerException.
		list.setAdapter(new CityListAdapter(this, context, ((CityListResponse) intent.getSerializableExtra("cityListInfo")).cities));
		// -1 is MATCH_PARENT for both width and height.
		addView(list, new LayoutParams(-1, -1));
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView v) {
		return v.preCities;
	}

	public static Dialog getLoadingDialog(WeShopSelectCityView v) {
		return v.loadingDialog;
	}
}
