/*
 * Calls ApiClient.doAction off the main thread, then on the main thread toasts the server's
 * message on success or shows the failure dialog otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

/** Runs an action on the server and tells how it went. */
public final class ActionRequestTask extends AsyncTask<Void, Void, ActionData> {
	private Context context;
	private ActionItem action;

	public ActionRequestTask(Context context, ActionItem action) {
		this.context = context;
		this.action = action;
	}

	@Override
	protected ActionData doInBackground(Void... params) {
		try {
			return ApiClient.doAction(context, action);
		} catch (Exception e) {
			// Any error becomes null, which onPostExecute treats as no reply, so the common error
			// message shows.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ActionData data) {
		if (data == null || !data.result.success) {
			// context must be an Activity, or this cast throws.
			ActionLauncher.showFailure((Activity) context, data != null ? data.result : null);
		} else {
			Toast.makeText(context, data.result.message, Toast.LENGTH_SHORT).show();
		}
	}
}
