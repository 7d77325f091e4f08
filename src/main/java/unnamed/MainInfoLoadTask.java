package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951893.main;

/**
 * Fetches the main state. Its splash image then loads through IconLoadTask3, which releases the
 * splash's count of the latch; without an image, or without a reply, the count is released here.
 */
public final class MainInfoLoadTask extends AsyncTask<Void, Void, MainInfo> {
	private main activity;

	public MainInfoLoadTask(main activity) {
		this.activity = activity;
	}

	@Override
	protected final MainInfo doInBackground(Void... params) {
		try {
			return ApiClient.getMainInfo(activity);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(MainInfo info) {
		main.setState(activity, info);
		if (info != null && info.status.success && info.settings.imageUrl.length() > 0) {
			new IconLoadTask3(activity, activity, main.splashImage(activity), info.settings.actions).execute(ApiClient.getImageUrl(activity, info.settings.imageUrl, 0, 0));
		} else {
			main.latch().countDown();
		}
	}
}
