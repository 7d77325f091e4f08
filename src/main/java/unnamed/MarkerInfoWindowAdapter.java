/*
 * Google Maps info-window adapter for CListGMapView markers. It inflates one popup layout up front
 * and reuses it for every marker, filling its text view with the marker's title in white.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final View infoView;

    public MarkerInfoWindowAdapter(CListGMapView view) {
        // Inflated once with no parent, so each call to getInfoWindow fills and returns the same
        // view.
        infoView = view.getLayoutInflater().inflate(R.layout.listbaidumap_infowindow, null);
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        View infoView = this.infoView;
        String title = marker.getTitle();
        TextView titleView = (TextView) infoView.findViewById(R.id.map_popup_text);
        // A null title clears the text; otherwise the reused view would still show the previous
        // marker's title.
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            // The span covers the whole title, from 0 to its length.
            titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, titleText.length(), 0);
            titleView.setText(titleText);
        } else {
            titleView.setText("");
        }
        return this.infoView;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // Never consulted, because getInfoWindow always returns a view and Google Maps calls
        // getInfoContents only when getInfoWindow returns null.
        return null;
    }
}
