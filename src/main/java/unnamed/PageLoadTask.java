package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/** Loads the first page of a list module off the UI thread for a screen that shows it whole. */
public final class PageLoadTask extends AsyncTask<Void, Void, PageInfo> {
	/** Shows a page that loaded. */
	public interface Receiver {
		void showPage(PageInfo page);
	}

	private final Activity activity;
	private final ActionItem item;
	private final Receiver receiver;

	public PageLoadTask(Activity activity, ActionItem item, Receiver receiver) {
		this.activity = activity;
		this.item = item;
		this.receiver = receiver;
	}

	@Override
	protected PageInfo doInBackground(Void... params) {
		try {
			return ApiClient.loadList(activity, item, "", 1, 0, "");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(PageInfo page) {
		if (page != null && page.result.success) {
			receiver.showPage(page);
		} else {
			ActionLauncher.showFailure(activity, page != null ? page.result : null);
		}
	}
}
