/*
 * Shows a small preview of the SourceID extra's picture: a worker thread asks ApiClient for the
 * image info, and only when the result succeeds does it post the load of that URL back to the UI
 * thread.
 */
package cn.zhui.client2951893;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ActionData;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.OpenImageViewerListener;

/** A preview of the SourceID extra's picture; a tap opens it in the viewer. */
public class ImageViewDialogActivity extends Activity {
	private final ImageLoader imageLoader = new ImageLoader();
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		final ImageView preview = (ImageView) findViewById(R.id.preview);
		findViewById(R.id.preview_open).setOnClickListener(new OpenImageViewerListener(this));
		new Thread(new Runnable() {
			public void run() {
				try {
					final ActionData info = ApiClient.getImageInfo(ImageViewDialogActivity.this, sourceId);
					// On a failed result nothing is loaded, and any exception from the request is
					// only printed.
					if (info.result.success) {
						runOnUiThread(new Runnable() {
							public void run() {
								imageLoader.loadImage(ImageViewDialogActivity.this, ApiClient.getImageUrl(ImageViewDialogActivity.this, info.url, 0, 0), preview, 0, 0, null, 0);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Lets code that holds this screen, such as the open listener it was given, read the id.
	 */
	public static String getSourceId(ImageViewDialogActivity a) {
		return a.sourceId;
	}
}
