package unnamed;

import android.os.AsyncTask;

import java.util.Map;

import cn.zhui.client2951893.BaseActivity;

/** Sends a form's fields to its URL, then shows the server's reply. */
public final class FormSubmitTask extends AsyncTask<Void, Void, ActionData> {
	private BaseActivity activity;
	private String url;
	private Map<String, String> fields;
	private LoadingDialog dialog;

	/** Shows the loading dialog, so construct the task on the UI thread. */
	public FormSubmitTask(BaseActivity activity, String url, Map<String, String> fields) {
		this.activity = activity;
		this.url = url;
		this.fields = fields;
		dialog = LoadingDialog.create(activity);
		dialog.show();
	}

	@Override
	protected ActionData doInBackground(Void... params) {
		try {
			return ApiClient.submitForm(activity, url, fields);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ActionData reply) {
		dialog.dismiss();
		if (reply == null || !reply.result.success) {
			ActionLauncher.showFailure(activity, reply != null ? reply.result : null);
		} else {
			ActionLauncher.showMessage(activity, reply.result.message, reply.result);
		}
	}
}
