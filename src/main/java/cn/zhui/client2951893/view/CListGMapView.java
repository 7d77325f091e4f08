/*
 * Shows the places of a list module on a Google map in an Activity of its own. `onCreate` reads
 * the ActionItem from the intent, builds the header and the map, wires the locate button and
 * starts a PageLoadTask. That task hands its page back through `showPage`, which adds the markers.
 * The location client is connected in `onStart` and disconnected in `onStop`. Static accessors
 * give the helper listeners the map, the locate button, the locating flag and the client.
 */
package cn.zhui.client2951893.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.BackClickListener;
import unnamed.LocateClickListener;
import unnamed.MapItem;
import unnamed.MapViewHolder;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.PageInfo;
import unnamed.PageLoadTask;
import unnamed.TouchReleaseListener;

/**
 * A list module on a Google map, in a screen of its own: a marker with an info window for each
 * item that has a place, a locate button, and a back button.
 */
public class CListGMapView extends Activity implements PageLoadTask.Receiver {
	/**
	 * Built in `onCreate` with this activity and public, so other classes can reach it.
	 */
	public MapViewHolder locateControl;
	private GoogleMap map;
	private View locateButton;
	private LocationClient locationClient;
	private boolean locating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The starting intent must carry an ActionItem under "ActionItem"; without it `item.title`
		// throws.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setContentView(R.layout.clistgmap);
		((TextView) findViewById(R.id.header_title)).setText(item.title);
		findViewById(R.id.header_back).setOnClickListener(new BackClickListener(this));
		MapView mapView = new MapView(this);
		((ViewGroup) findViewById(R.id.map_frame)).addView(mapView, 0);
		map = mapView.getMap();
		map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		locateControl = new MapViewHolder(this);
		locateButton = findViewById(R.id.locate);
		locateButton.setOnClickListener(new LocateClickListener(this));
		locateButton.setOnTouchListener(new TouchReleaseListener(this));
		// Created here but only connected between `onStart` and `onStop`.
		locationClient = new LocationClient(this);
		new PageLoadTask(this, item, this).execute();
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		locationClient.disconnect();
		super.onStop();
	}

	/** A marker for each item with a place; the map opens on the first. */
	@Override
	public void showPage(PageInfo page) {
		// The first item with a place; it stays null when no item has one, and then the camera is
		// not moved.
		LatLng first = null;
		for (Object each : page.mapItems) {
			MapItem.Location location = ((MapItem) each).detail.location;
			// Items with an empty latitude or longitude string get no marker; a non-numeric value
			// makes `parseDouble` throw.
			if (location.latitude.length() > 0 && location.longitude.length() > 0) {
				LatLng place = new LatLng(Double.parseDouble(location.latitude), Double.parseDouble(location.longitude));
				map.addMarker(new MarkerOptions().position(place).title(location.title));
				first = first != null ? first : place;
			}
		}
		if (first != null) {
			// Zoom level 14 centred on the first marker added.
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(first, 14));
		}
	}

	public static GoogleMap getMap(CListGMapView a) {
		return a.map;
	}

	public static View getLocateButton(CListGMapView a) {
		return a.locateButton;
	}

	public static boolean isLocating(CListGMapView a) {
		return a.locating;
	}

	public static void setLocating(CListGMapView a, boolean locating) {
		a.locating = locating;
	}

	/**
	 * True when either the GPS or the network provider is enabled.
	 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static LocationClient getLocationClient(CListGMapView a) {
		return a.locationClient;
	}
}
