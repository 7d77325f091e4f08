package unnamed;

import android.os.Handler;

import cn.zhui.client2951893.view.CListGMapView;

/** The Google map's locate control: a click turns locating on or off. */
public final class MapViewHolder {
	final CListGMapView mapView;
	private final Handler handler = new Handler();

	public MapViewHolder(CListGMapView mapView) {
		this.mapView = mapView;
	}

	public void handleClick() {
		handler.post(new LocationToggleTask(this));
	}

	/** A touch on the button alone changes nothing; its click toggles. */
	public void handleTouch() {
	}
}
