/*
 * Shows a list module's places on a Baidu map inside a FrameLayout. The constructor sets up the
 * map manager and map view, a my-location overlay, a location client with its listener, and the
 * locate button. `bind` registers five lifecycle callbacks on the activity and starts a
 * PageLoadTask whose page comes back through `showPage`. Once a page with places arrives,
 * BaiduMapSetupTask runs; marker selection, the popup and the locating flag are shared with the
 * helper classes through the static accessors. The map view and popup live in static fields, so
 * each new instance replaces the map the previous one set.
 */
package cn.zhui.client2951893.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.BaiduMapSetupTask;
import unnamed.MapDestroyCallback;
import unnamed.MapGeneralListener;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateCallback;
import unnamed.MapViewPauser;
import unnamed.MapViewRestorer;
import unnamed.MarkerOverlay;
import unnamed.PageInfo;
import unnamed.PageLoadTask;

/**
 * A list module on a Baidu map: a marker for each item that has a place. The first tap on a
 * marker shows its title, the second runs its action; the locate button follows the phone.
 */
public class CListMapView extends FrameLayout implements PageLoadTask.Receiver {
	/**
	 * Static, so it is shared by every instance and overwritten by each constructor;
	 * `getMapController` reads it and ignores its argument.
	 */
	private static MapView mapView;
	/**
	 * Static like the map view; only `setPopupView` assigns it.
	 */
	private static View popupView;
	private BaseActivity activity;
	private PageInfo pageData;
	private MarkerOverlay overlay;
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;
	private final LocationClient locationClient;
	/**
	 * One LocationData object, reused for this view's whole life.
	 */
	private final LocationData locationData = new LocationData();
	private final MyLocationOverlay locationOverlay;
	private final View locateButton;
	private boolean locating;
	private final Handler handler = new Handler();

	public CListMapView(Context context) {
		super(context);
		// no map key is given
		new BMapManager(context.getApplicationContext()).init(null, new MapGeneralListener());
		inflate(context, R.layout.clistmap, this);
		mapView = new MapView(context);
		((ViewGroup) findViewById(R.id.map_frame)).addView(mapView, 0);
		locationOverlay = new MyLocationOverlay(mapView);
		// The my-location overlay joins the map's overlay list at once, before any markers exist.
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(context);
		// Fixes from the client go to a listener that is handed this view.
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton = findViewById(R.id.locate);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
	}

	/** Shows the item's places, once they load. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		activity.addCallback(new MapDestroyCallback(this));
		activity.addCallback(new MapResumeListener(this));
		activity.addCallback(new MapSaveStateCallback(this));
		activity.addCallback(new MapViewPauser(this));
		activity.addCallback(new MapViewRestorer(this));
		// The page is loaded with the activity and comes back to `showPage` on this view.
		new PageLoadTask(activity, item, this).execute();
	}

	@Override
	public void showPage(PageInfo page) {
		pageData = page;
		// A page without map items is still stored, but the setup task does not run.
		if (page.mapItems.size() > 0) {
			// `run()` is called directly, so the setup happens on the calling thread, not a new
			// one.
			new BaiduMapSetupTask(this).run();
		}
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static PageInfo getPageData(CListMapView v) {
		return v.pageData;
	}

	public static MapController getMapController(CListMapView v) {
		// Always the shared static map's controller, whatever view is passed.
		return mapView.getController();
	}

	public static MarkerOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static void setOverlay(CListMapView v, MarkerOverlay overlay) {
		v.overlay = overlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static void configureLocation(CListMapView v) {
		LocationClientOption option = new LocationClientOption();
		// Lets the location client use GPS.
		option.setOpenGps(true);
		v.locationClient.setLocOption(option);
	}

	public static View getLocateButton(CListMapView v) {
		return v.locateButton;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}
}
