/*
 * Runs as an AsyncTask: the constructor shows a loading dialog, so the task must be created on the
 * UI thread. doInBackground fetches the orders, and onPostExecute dismisses the dialog, then takes
 * one of three paths: it reports a failure, or opens BaseActivity with the orders and the action's
 * fields as extras, or builds a WeShopMyOrderView into the given container when target is
 * negative.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.WeShopMyOrderView;

/**
 * Action 232: loads the first page of the user's orders that the action's FilterType picks, then
 * opens the order list in a screen (target 0, or 1 for a result) or puts it into the container.
 */
public final class FilterLoadTask extends AsyncTask<Void, Void, MyOrder> {
	private final Context context;
	private final ActionItem item;
	private final int target;
	private final InnerItem inner;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams params;
	private final ScreenInfo pageInfo;
	private final LoadingDialog dialog;

	public FilterLoadTask(Context context, ActionItem item, int target, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.target = target;
		this.inner = inner;
		this.container = container;
		this.params = params;
		// The ScreenInfo built from the action parameter supplies dataId, the first argument to
		// getMyOrders.
		pageInfo = new ScreenInfo(item.actionParam, "FilterType");
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected MyOrder doInBackground(Void... none) {
		// Any exception becomes a null result, which onPostExecute reports as a failure with no
		// status.
		try {
			return ApiClient.getMyOrders(context, pageInfo.dataId, 20, 1);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(MyOrder result) {
		dialog.dismiss();
		// A null result passes a null status to showFailure; a reply marked unsuccessful passes
		// its own status.
		if (result == null || !result.status.success) {
			ActionLauncher.showFailure((Activity) context, result != null ? result.status : null);
		} else if (target >= 0) {
			Intent intent = new Intent(context, BaseActivity.class).putExtra("MyOrderInfo", result).putExtra("PageInfo", pageInfo)
					.putExtra("ActionItem", item).putExtra("ZID", item.zid).putExtra("ActionID", item.actionId).putExtra("SourceID", item.sourceId)
					.putExtra("ActionParam", item.actionParam).putExtra("InnerItem", inner);
			// Unless the action keeps history, the opened screen is not kept in the back stack
			// after the user leaves it.
			if (!item.keepHistory) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			// Target 1 opens the screen for a result with REQUEST_PAGE; any other non-negative
			// target opens it normally.
			if (target == 1) {
				((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
			} else {
				context.startActivity(intent);
			}
		} else {
			// Embedding requires the context to be a BaseActivity. Its pageInfo is set before the
			// view is created and bound.
			BaseActivity activity = (BaseActivity) context;
			activity.pageInfo = pageInfo;
			WeShopMyOrderView view = new WeShopMyOrderView(activity);
			view.bind(activity, result);
			container.addView(view, params);
		}
	}
}
