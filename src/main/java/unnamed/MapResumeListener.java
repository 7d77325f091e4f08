/*
 * Forwards the host's resume event to the map view that CListMapView holds statically; the view
 * passed to the constructor is not kept.
 */
package unnamed;

import cn.zhui.client2951893.view.CListMapView;

public final class MapResumeListener implements ActionListener {
    public MapResumeListener(CListMapView view) {
    }

    @Override
    public final void onResume() {
        CListMapView.getMapView().onResume();
    }
}
