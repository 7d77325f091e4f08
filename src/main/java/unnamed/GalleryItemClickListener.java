/*
 * Item-click handler for the gallery. It looks up the tapped map item, picks that item's default
 * action and launches it through ActionLauncher with the gallery's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    private CListGalleryView gallery;

    public GalleryItemClickListener(CListGalleryView view) {
        gallery = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (CListGalleryView.getItems(gallery).size() > 0) {
            // Positions at or past the end of the item list are ignored, as are taps while the
            // list is empty.
            if (CListGalleryView.getItems(gallery).size() > position) {
                MapItem resultItem = (MapItem) CListGalleryView.getItems(gallery).get(position);
                // Items with a null or empty action list do nothing on tap.
                if (resultItem.actions != null && resultItem.actions.size() > 0) {
                    // The first action flagged isDefault wins, and the first action is the
                    // fallback. For actions [A, B(default), C(default)], B is launched; with no
                    // default flag set, A is launched.
                    ActionItem actionItem = (ActionItem) resultItem.actions.get(0);
                    int i = 0;
                    while (i < resultItem.actions.size()) {
                        if (((ActionItem) resultItem.actions.get(i)).isDefault) {
                            actionItem = (ActionItem) resultItem.actions.get(i);
                            break;
                        }
                        i++;
                    }
                    if (actionItem != null) {
                        ActionLauncher.launch(CListGalleryView.getActivity(gallery), actionItem, null);
                    }
                }
            }
        }
    }
}
