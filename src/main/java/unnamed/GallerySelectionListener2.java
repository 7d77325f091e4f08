/*
 * Selection handler for the gallery. It enables touch on the activity's sliding layout only while
 * item 0 is selected. When the selection reaches the last item loaded so far, it starts loading
 * the next page in the background. That load runs only if there is a page left and no load is
 * already running.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.view.CListGalleryView;

public final class GallerySelectionListener2 implements AdapterView.OnItemSelectedListener {
    private CListGalleryView gallery;
    private PageInfo selectionCallback;

    public GallerySelectionListener2(CListGalleryView view, PageInfo selectionCallback) {
        gallery = view;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Touch on slidingLayout is allowed only while the first item is selected.
        if (position == 0) {
            CListGalleryView.getActivity(gallery).slidingLayout.setTouchable(true);
        } else {
            CListGalleryView.getActivity(gallery).slidingLayout.setTouchable(false);
        }
        // Last item of the loaded pages selected: load the next page
        if (((CListGalleryView.getPage(gallery) * this.selectionCallback.mapItems.size()) - 1) == position) {
            if (CListGalleryView.getPage(gallery) < CListGalleryView.getPageCount(gallery)) {
                if (!CListGalleryView.isLoading(gallery)) {
                    // Refresh is turned off so GalleryUpdateTask appends the new page instead of
                    // clearing the lists; the page number is advanced before the load task reads
                    // it.
                    CListGalleryView.setRefresh(gallery, false);
                    CListGalleryView.nextPage(gallery);
                    new Thread(CListGalleryView.getLoadTask(gallery)).start();
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
