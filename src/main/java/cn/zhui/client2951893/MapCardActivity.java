/*
 * Shows one place's card from the MapItem.Location serialized under the mapitem extra. onCreate
 * decodes the default image, reads the place, sizes the picture to the screen width by half of it,
 * and builds MapCardLayout with this screen. The static setters and getters let code that holds
 * this screen store and read the card's views, the place and the picture size, and loadCard posts
 * a MapCardLoader over the same screen.
 */
package cn.zhui.client2951893;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.MapCardLayout;
import unnamed.MapCardLoader;
import unnamed.MapItem;

/** A place's card: its picture, name, address and description; the phone row dials. */
public class MapCardActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();
	public Bitmap defaultImage;
	private MapItem.Location cardInfo;
	private ImageView imageView;
	private TextView titleView;
	private TextView addressView;
	private TextView descriptionView;
	private TextView phoneView;
	private RelativeLayout phoneLayout;
	private int imageWidth;
	private int imageHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Decoded once per screen, and public for code that holds the screen.
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		// The intent must have extras that hold a MapItem.Location under this key, or this line
		// throws.
		cardInfo = (MapItem.Location) getIntent().getExtras().getSerializable("mapitem");
		imageWidth = getResources().getDisplayMetrics().widthPixels;
		// Integer division: a 1080-pixel screen gives 540, and 1081 also gives 540.
		imageHeight = imageWidth / 2;
		setContentView(new MapCardLayout(this, this));
	}

	public void setHeaderTitle(String title, String subtitle) {
		((TextView) findViewById(R.id.header_title)).setText(title);
	}

	/** Fills the card once the screen shows its layout. */
	public static void loadCard(MapCardActivity a) {
		// The Handler binds to the calling thread's looper, so this must run on a thread that has
		// one; the loader runs after the current message ends.
		new Handler().post(new MapCardLoader(a));
	}

	public static MapItem.Location getCardInfo(MapCardActivity a) {
		return a.cardInfo;
	}

	public static int getImageWidth(MapCardActivity a) {
		return a.imageWidth;
	}

	public static int getImageHeight(MapCardActivity a) {
		return a.imageHeight;
	}

	public static void setImageView(MapCardActivity a, ImageView view) {
		a.imageView = view;
	}

	public static ImageView getImageView(MapCardActivity a) {
		return a.imageView;
	}

	public static void setTitleView(MapCardActivity a, TextView view) {
		a.titleView = view;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static void setAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setDescriptionView(MapCardActivity a, TextView view) {
		a.descriptionView = view;
	}

	public static TextView getDescriptionView(MapCardActivity a) {
		return a.descriptionView;
	}

	public static void setPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneLayout(MapCardActivity a, RelativeLayout view) {
		a.phoneLayout = view;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity a) {
		return a.phoneLayout;
	}
}
