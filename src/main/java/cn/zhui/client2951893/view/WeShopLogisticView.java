package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.DialogDismissListener3;
import unnamed.LogisticsAdapter;
import unnamed.LogisticsResult;
import unnamed.SelectItemClickListener;

/**
 * An order's logistics: a tab for each shipment, and the chosen shipment's events, newest first,
 * under date headers, with the time that has passed since the oldest one.
 */
public class WeShopLogisticView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	/**
	 * Pattern with a four-digit year and a 24-hour clock; it is shared with other classes through
	 * getDateFormat.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final LinearLayout tabsView;
	private final TextView daysText;
	private final LogisticsAdapter adapter;
	private final ProgressDialog progressDialog;
	private List tabs;
	/**
	 * year, month and day stay 0 until a caller sets them.
	 */
	private int year;
	private int month;
	private int day;

	/**
	 * Builds the logistics screen from the shipments that were already loaded. The first
	 * shipment's tab is opened at once by running its click listener as if it had been tapped.
	 * updateItems redraws the tab row and shows the progress dialog; the dialog, the event adapter
	 * and the year, month and day fields are reached by other classes through the static
	 * accessors. getSelectedIndex finds the tab whose item is marked as selected.
	 */
	public WeShopLogisticView(Context context, LogisticsResult shipments) {
		super(context);
		activity = (BaseActivity) context;
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_logistic, this);
		tabsView = (LinearLayout) findViewById(R.id.logistic_tabs);
		daysText = (TextView) findViewById(R.id.logistic_days);
		// Starts with an empty list, and events arrive only after a tab's load.
		adapter = new LogisticsAdapter(this, activity, new ArrayList());
		((ListView) findViewById(R.id.logistic_list)).setAdapter(adapter);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		tabs = shipments.data.packages;
		// Needs at least one package: get(0) throws on an empty list. onClick(null) runs the same
		// path as a tap on the first tab.
		new SelectItemClickListener(this, tabs, (ActionItem) tabs.get(0)).onClick(null);
	}

	/** Draws the tabs with the chosen one marked, while its events load. */
	public void updateItems(List items, int selected) {
		// Replaces tabs so that getSelectedIndex reads the list that is drawn now.
		tabs = items;
		tabsView.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView tab = new TextView(activity);
			tab.setText(item.title);
			tab.setPadding(16, 12, 16, 12);
			// The mark follows the position passed in, not the item's own selected flag.
			tab.setBackgroundResource(i == selected ? R.color.studioactivity : R.color.studiofocus);
			tab.setOnClickListener(new SelectItemClickListener(this, items, item));
			// A width of 0 with weight 1 shares the row equally, so three tabs get a third each;
			// -2 is WRAP_CONTENT for the height.
			tabsView.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
		}
		// Shown here and hidden elsewhere through getProgressDialog.
		progressDialog.show();
	}

	/**
	 * Returns the first tab whose selected flag is set, or -1 when none is set.
	 */
	public static int getSelectedIndex(WeShopLogisticView v) {
		for (int i = 0; i < v.tabs.size(); i++) {
			if (((ActionItem) v.tabs.get(i)).selected) {
				return i;
			}
		}
		return -1;
	}

	public static void showMessage(WeShopLogisticView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener3(v)).show();
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static ProgressDialog getProgressDialog(WeShopLogisticView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeShopLogisticView v) {
		return v.handler;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static LogisticsAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static TextView getDaysText(WeShopLogisticView v) {
		return v.daysText;
	}

	public static int getYear(WeShopLogisticView v) {
		return v.year;
	}

	public static void setYear(WeShopLogisticView v, int year) {
		v.year = year;
	}

	public static int getMonth(WeShopLogisticView v) {
		return v.month;
	}

	public static void setMonth(WeShopLogisticView v, int month) {
		v.month = month;
	}

	public static int getDay(WeShopLogisticView v) {
		return v.day;
	}

	public static void setDay(WeShopLogisticView v, int day) {
		v.day = day;
	}
}
