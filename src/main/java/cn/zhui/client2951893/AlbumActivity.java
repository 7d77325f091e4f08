/*
 * Shows a full-screen album. onCreate records the display size in pixels, decodes the fallback
 * picture and puts an AlbumLayout inside a LayoutRelative touch layer that fills the screen. The
 * path list, gallery, page label and adapter are private and are reached only through the static
 * get/set pairs, which take the activity as their first argument. loadPictures refreshes through
 * the adapter, so setAdapter must have run before it is called.
 */
package cn.zhui.client2951893;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.component.LayoutRelative;
import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.ImageLoader;

/**
 * The pictures of the piclist extra, full screen, one at a time: a swipe shows the next, and
 * "n/N" tells which one shows.
 */
public class AlbumActivity extends Activity {
	/**
	 * Display width and height in pixels, read once in onCreate.
	 */
	public int imageWidth;
	public int imageHeight;
	public ImageLoader imageLoader = new ImageLoader();
	public Bitmap defaultImage;
	public LayoutRelative touchLayer;
	private String[] paths;
	private Gallery gallery;
	private TextView pageText;
	private AlbumAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageWidth = getResources().getDisplayMetrics().widthPixels;
		imageHeight = getResources().getDisplayMetrics().heightPixels;
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		touchLayer = new LayoutRelative(this);
		setContentView(touchLayer);
		// The touch layer is made the content first, so the album layout joins a view that is
		// already attached; -1 on both axes fills the parent.
		touchLayer.addView(new AlbumLayout(this, this), new LayoutRelative.LayoutParams(-1, -1));
	}

	/** Shows the pictures anew. */
	public void loadPictures(String url, ArrayList list) {
		adapter.notifyDataSetChanged();
	}

	public static void setPaths(AlbumActivity a, String[] paths) {
		a.paths = paths;
	}

	public static String[] getPaths(AlbumActivity a) {
		return a.paths;
	}

	public static void setGallery(AlbumActivity a, Gallery gallery) {
		a.gallery = gallery;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static void setPageText(AlbumActivity a, TextView pageText) {
		a.pageText = pageText;
	}

	public static TextView getPageText(AlbumActivity a) {
		return a.pageText;
	}

	public static void setAdapter(AlbumActivity a, AlbumAdapter adapter) {
		a.adapter = adapter;
	}

	public static AlbumAdapter getAdapter(AlbumActivity a) {
		return a.adapter;
	}
}
