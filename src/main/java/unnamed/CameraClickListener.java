/*
 * On click, launches the camera to write its photo to a fixed camera.jpg under the app's
 * external-storage data folder. If that storage is not mounted, it shows a no-sdcard message
 * followed by the storage state instead. The file and its parent folders are created first when
 * missing. A creation failure is only logged, and the capture still starts. The result comes back
 * to the host activity under request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
	public CameraClickListener(ActionView view) {
		this.view = view;
	}

	private ActionView view;

	@Override
	public final void onClick(View v) {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getHost(view).getPackageName() + "/files/camera.jpg";
			File file = new File(path);
			try {
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				ApiClient.debug("ZhuiDebug", "Could not create file. " + e);
			}
			ApiClient.debug("ZhuiDebug", path);
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra("output", uri);
			ActionView.getHost(view).startActivityForResult(intent, 1);
		} else {
			new AlertDialog.Builder(ActionView.getHost(view)).setMessage(ActionView.getHost(view).getString(R.string.no_sdcard) + status).setCancelable(true).create().show();
		}
	}
}
