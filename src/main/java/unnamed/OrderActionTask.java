package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;

/**
 * An action that the server carries out on an order, such as confirming receipt or cancelling:
 * asks first unless the user has confirmed it already, and when it is done tells the callback, or
 * else the screen, with the result code 60235 that reloads an order.
 */
final class OrderActionTask extends AsyncTask<Void, Void, ResultInfo> implements DialogInterface.OnClickListener {
	private final Context context;
	private final ActionItem action;
	private final ActivityResultCallback callback;

	OrderActionTask(Context context, ActionItem action, ActivityResultCallback callback) {
		this.context = context;
		this.action = action;
		this.callback = callback;
	}

	void start() {
		if (action.confirmed) {
			execute();
		} else {
			new AlertDialog.Builder(context).setTitle(action.title).setMessage(R.string.order_action_confirm).setPositiveButton(R.string.ok, this)
					.setNegativeButton(R.string.cancel, null).show();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		execute();
	}

	@Override
	protected ResultInfo doInBackground(Void... none) {
		try {
			return ApiClient.doOrderAction(context, action);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ResultInfo result) {
		if (result == null || !result.success) {
			ActionLauncher.showFailure((Activity) context, result);
			return;
		}
		Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();
		if (callback != null) {
			callback.onActivityResult(BaseActivity.REQUEST_PAGE, 60235, null);
		} else if (context instanceof BaseActivity) {
			((BaseActivity) context).deliverResult(60235);
		}
	}
}
