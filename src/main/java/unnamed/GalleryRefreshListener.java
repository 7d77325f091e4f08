/*
 * On resume, hands the gallery's current page data back to the gallery's activity through
 * onPageInfo.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGalleryView;

public final class GalleryRefreshListener implements ActionListener {
    private CListGalleryView gallery;

    public GalleryRefreshListener(CListGalleryView view) {
        gallery = view;
    }

    @Override
    public final void onResume() {
        CListGalleryView.getActivity(gallery).onPageInfo(CListGalleryView.getPageData(gallery));
    }
}
