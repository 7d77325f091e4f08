package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Loads images into views off the UI thread and keeps each loaded bitmap in memory by its URL.
 * A recycled view shows only the image it last asked for.
 */
public final class ImageLoader {
	/** The source kind of a local file path; any other kind is a URL. */
	public static final int SOURCE_FILE = 5;

	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final WeakHashMap<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

	/** Sizes are asked of the server through the URL; the callback, if any, runs once the image shows. */
	public void loadImage(Context context, String url, ImageView view, Bitmap placeholder, int width, int height, Runnable callback, int source) {
		wanted.put(view, url);
		Bitmap cached = cache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			if (callback != null) {
				callback.run();
			}
			return;
		}
		if (placeholder != null) {
			view.setImageBitmap(placeholder);
		} else {
			view.setImageDrawable(null);
		}
		if (url != null && url.length() > 0) {
			new ImageLoadTask(context, url, view, callback, source).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	public void loadImage(Context context, String url, ImageView view, int width, int height, Runnable callback, int source) {
		loadImage(context, url, view, null, width, height, callback, source);
	}

	private final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
		private final Context context;
		private final String url;
		private final ImageView view;
		private final Runnable callback;
		private final int source;

		ImageLoadTask(Context context, String url, ImageView view, Runnable callback, int source) {
			this.context = context;
			this.url = url;
			this.view = view;
			this.callback = callback;
			this.source = source;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				return source == SOURCE_FILE ? BitmapFactory.decodeFile(url) : HttpClient.getBitmap(context, url);
			} catch (Exception e) {
				ApiClient.debug("ImageLoader", url + ": " + e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}
			cache.put(url, bitmap);
			if (url.equals(wanted.get(view))) {
				view.setImageBitmap(bitmap);
				if (callback != null) {
					callback.run();
				}
			}
		}
	}
}
