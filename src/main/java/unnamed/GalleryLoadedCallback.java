/*
 * Callback for the gallery's loaded event; when onGalleryLoaded fires, it forwards straight to
 * CListGalleryView.onLoaded for the gallery it was built with.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGalleryView;

public final class GalleryLoadedCallback implements ActionCallback {
    private CListGalleryView gallery;

    public GalleryLoadedCallback(CListGalleryView view) {
        gallery = view;
    }

    @Override
    public final void onGalleryLoaded() {
        CListGalleryView.onLoaded(gallery);
    }
}
