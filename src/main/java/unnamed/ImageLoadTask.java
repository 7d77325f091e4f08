package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951893.ImageViewerActivity;

/** Asks the server for the picture of an image source, then shows it in the viewer. */
public final class ImageLoadTask extends AsyncTask<Void, Void, ActionData> {
	private ImageViewerActivity activity;
	private String sourceId;

	public ImageLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected ActionData doInBackground(Void... params) {
		try {
			return ApiClient.getImageInfo(activity, sourceId);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ActionData info) {
		if (info != null && info.result.success) {
			activity.show(info);
		} else {
			ActionLauncher.showFailure(activity, info != null ? info.result : null);
		}
	}
}
