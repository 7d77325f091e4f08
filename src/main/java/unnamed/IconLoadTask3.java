/*
 * Loads an icon bitmap off the UI thread and shows it in an image view. loadIcon first looks for a
 * cached PNG in app-private files, named from the MD5 of the URL. Otherwise it downloads the
 * image, scales it to 60% of the display width keeping its aspect ratio, and writes the result to
 * that cache. onPostExecute sets the bitmap, adds the click listener when settings mode is 0, and
 * marks the activity loaded. The shared latch is counted down whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.ImageView;

import cn.zhui.client2951893.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask3 extends AsyncTask<String, Void, Bitmap> {
	private Context context;
	private ImageView imageView;
	ArrayList items;
	final main activity;

	@Override
	protected final Bitmap doInBackground(String[] params) {
		return loadIcon(params);
	}

	@Override
	protected final void onPostExecute(Bitmap result) {
		if (result != null) {
			imageView.setImageBitmap(result);

			if (main.state(activity).settings.mode == 0)
				imageView.setOnClickListener(new IconClickListener3(this));

			main.setLoaded(activity, true);
		}
		main.latch().countDown();
	}

	public IconLoadTask3(main activity, Context context, ImageView imageView, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... params) {
		Bitmap bitmap = null;
		try {
			String iconUrl = params[0];
			String filename = "ZHUI_ICONCACHE_" + HashUtil.md5(iconUrl) + ".png";
			if (activity.getFileStreamPath(filename).exists()) {
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
			} else {
				Bitmap originBitmap = HttpClient.getBitmap(context, iconUrl);
				int drawHeight = originBitmap.getHeight();
				int drawWidth = originBitmap.getWidth();
				Display display = activity.getWindowManager().getDefaultDisplay();
				int updateWidth = display.getWidth();
				updateWidth = updateWidth * 60 / 100;
				// Example: a 480-pixel-wide display gives a width of 288, so a 200x100 source is
				// scaled to 288x144.
				int updateHeight = updateWidth * drawHeight / drawWidth;
				bitmap = Bitmap.createScaledBitmap(originBitmap, updateWidth, updateHeight, true);
				// createScaledBitmap can return the same object when no resize is needed, so the
				// original is recycled only when it differs.
				if (bitmap != originBitmap) {
					originBitmap.recycle();
				}
				FileOutputStream outputStream = activity.openFileOutput(filename, 0);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
				outputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
