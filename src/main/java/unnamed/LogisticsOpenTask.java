/*
 * Shows a loading dialog as soon as it is built, fetches the order's logistics in the background
 * with the action's parameter, then dismisses the dialog and either reports failure or starts
 * BaseActivity with the result and the action as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2951893.BaseActivity;

/** A logistics action: asks for the order's shipments, then opens their tracking, a tab each. */
final class LogisticsOpenTask extends AsyncTask<Void, Void, LogisticsResult> {
	private final Context context;
	private final ActionItem item;
	private final LoadingDialog dialog;

	LogisticsOpenTask(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
		// The dialog shows as soon as the task is constructed, so construction belongs on the UI
		// thread.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected LogisticsResult doInBackground(Void... none) {
		try {
			return ApiClient.getLogistics(context, item.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(LogisticsResult result) {
		dialog.dismiss();
		// Both a failed request and an empty package list count as failure; context is cast to
		// Activity for the failure message, so it must be one.
		if (result == null || result.data.packages.isEmpty()) {
			ActionLauncher.showFailure((Activity) context, result != null ? result.info : null);
		} else {
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("LogisticsInfo", result).putExtra("ActionItem", item));
		}
	}
}
