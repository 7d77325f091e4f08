/*
 * Background loader for one page of gallery data; the retry listener and the selection listener
 * start it on a new Thread. It marks the gallery as loading and fetches the page for the gallery's
 * current action, page number and extras. It stores the result as the gallery's page data, then
 * dismisses the loading dialog. UI work is then handed back through the gallery's handler: a
 * failed result goes to GalleryItemUpdateTask, a successful one to postUpdate.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
    final CListGalleryView gallery;

    public GalleryLoadTask(CListGalleryView view) {
        gallery = view;
    }

    @Override
    public final void run() {
        // Set before the request, so the selection listener's isLoading check stops a second load
        // of the same page.
        CListGalleryView.setLoading(gallery, true);
        try {
            CListGalleryView.setPageData(gallery, ApiClient.loadList(CListGalleryView.getActivity(gallery), CListGalleryView.getAction(gallery), "", CListGalleryView.getPage(gallery), 0, CListGalleryView.getExtras(gallery)));
            // Cleared only after a response has been stored; if the request throws, the flag is
            // left as it was.
            CListGalleryView.setFirstLoad(gallery, false);
            CListGalleryView.getLoadingDialog(gallery).dismiss();
            if (!CListGalleryView.getPageData(gallery).result.success) {
                ResultInfo result = CListGalleryView.getPageData(gallery).result;
                String message = CListGalleryView.getPageData(gallery).result.message;
                this.gallery.handler.post(new GalleryItemUpdateTask(this, result, message));
            } else {
                CListGalleryView.postUpdate(gallery);
            }
        } catch (Exception e) {
            CListGalleryView.getLoadingDialog(gallery).dismiss();
            CListGalleryView.setLoading(gallery, false);
            this.gallery.handler.post(new ErrorDialogTask(this, e));
        }
    }
}
