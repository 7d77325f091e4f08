/*
 * Baidu itemized overlay that turns a page's map items into markers and handles taps on them. The
 * constructor keeps a point for each item and adds an overlay item only for items with both
 * coordinates. Because of that, overlay indexes and item indexes can differ. The first tap on a
 * marker shows the shared popup with the item's title and marks the marker as selected. A second
 * tap on the selected marker runs the item's default action.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951893.MapCardActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Arrays;

public final class MarkerOverlay extends ItemizedOverlay {
    private TextView titleView;
    private CListMapView view;
    private GeoPoint[] points;
    private ArrayList items;

    public MarkerOverlay(CListMapView cListMapView, Drawable drawable, ArrayList mapobjs, MapView mapView) {
        super(drawable, mapView);
        this.view = cListMapView;
        this.items = mapobjs;
        // The array has one slot per item; items skipped below leave a null slot, so array indexes
        // stay aligned with item indexes.
        this.points = new GeoPoint[this.items.size()];
        for (int i = 0; i < this.points.length; i++) {
            // Coordinates are compared with "" before parsing, so only empty strings are skipped;
            // each kept value must parse as a double.
            if (!((MapItem) this.items.get(i)).detail.location.latitude.equals("") && !((MapItem) this.items.get(i)).detail.location.longitude.equals("")) {
                this.points[i] = new GeoPoint((int) (Double.parseDouble(((MapItem) this.items.get(i)).detail.location.latitude) * 1000000.0d),
                        (int) (Double.parseDouble(((MapItem) this.items.get(i)).detail.location.longitude) * 1000000.0d));
                // Overlay items are appended to the view's shared list, which the setup task later
                // hands to addItem. Example: items [A without coordinates, B, C] give points
                // [null, pB, pC] and overlay items [pB, pC].
                CListMapView.getOverlayItems(cListMapView).add(new OverlayItem(this.points[i], "", ""));
            }
        }
    }

    @Override
    protected final boolean onTap(int index) {
        ActionItem selectedItem;
        // Items without coordinates have no overlay, so the tapped overlay's point finds its item.
        MapItem tapped = (MapItem) this.items.get(Arrays.asList(this.points).indexOf(CListMapView.getOverlayItems(this.view).get(index).getPoint()));
        // A second tap on the selected marker runs its action; otherwise show its popup
        if (CListMapView.getSelectedIndex(this.view) == index) {
            MapItem resultItem = tapped;
            if (resultItem.actions != null && resultItem.actions.size() > 0) {
                selectedItem = (ActionItem) resultItem.actions.get(0);
                int i = 0;
                while (i < resultItem.actions.size()) {
                    if (((ActionItem) resultItem.actions.get(i)).isDefault) {
                        selectedItem = (ActionItem) resultItem.actions.get(i);
                        break;
                    }
                    i++;
                }
                // The default action is the first one flagged isDefault, else the first action;
                // the selection is reset to -1, so the next tap on this marker shows its popup
                // again.
                if (selectedItem != null) {
                    CListMapView.setSelectedIndex(this.view, -1);
                    // Action type 16 opens MapCardActivity with the item's location in the Bundle
                    // instead of going through ActionLauncher; NEW_TASK is added to the intent's
                    // flags.
                    if (selectedItem.actionType == 16) {
                        Intent intent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapitem", resultItem.detail.location);
                        intent.putExtras(bundle);
                        CListMapView.getActivity(this.view).startActivity(intent);
                        return true;
                    }
                    ActionLauncher.launch(CListMapView.getActivity(this.view), selectedItem, null);
                }
                // When the selected item has no actions, this return is skipped and the method
                // still returns true at the end.
                return true;
            }
        } else {
            GeoPoint point = CListMapView.getOverlayItems(this.view).get(index).getPoint();
            // The popup is moved onto the tapped marker's point; the same point that found the
            // item places the view.
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, point, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            this.titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.map_popup_text);
            this.titleView.setText(tapped.detail.location.title);
            // Remembering the overlay index makes the next tap on this marker take the action
            // branch.
            CListMapView.setSelectedIndex(this.view, index);
        }
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(geoPoint, mapView);
    }
}
