/*
 * Merges freshly loaded page data into the gallery on the UI thread. A refresh clears both item
 * lists; otherwise any trailing placeholder is dropped from each list. The empty view or the title
 * is then set from the page data. Map items, which take precedence, go into the grid list; list
 * items go into the list list. Page 1 installs a new adapter, and later pages update the existing
 * one. Finally the activity receives the page info and the loading flag is cleared.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryUpdateTask implements Runnable {
    private CListGalleryView gallery;

    public GalleryUpdateTask(CListGalleryView view) {
        gallery = view;
    }

    @Override
    public final void run() {
        // Refresh is true unless the selection listener turned it off before asking for another
        // page.
        if (CListGalleryView.isRefresh(gallery)) {
            CListGalleryView.getItems(gallery).clear();
            CListGalleryView.getListItems(gallery).clear();
        } else {
            // Drop the trailing placeholders left by the previous page
            if (CListGalleryView.getItems(gallery).size() > 0 && (CListGalleryView.getItems(gallery).get(CListGalleryView.getItems(gallery).size() - 1) instanceof PlaceholderItem)) {
                CListGalleryView.getItems(gallery).remove(CListGalleryView.getItems(gallery).size() - 1);
                // With a single page no later page will re-bind the adapter, so the trimmed list
                // is pushed to the adapter at once.
                if (CListGalleryView.getPageCount(gallery) == 1) {
                    GridAdapter adapter = (GridAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.items = CListGalleryView.getItems(gallery);
                    adapter.notifyDataSetChanged();
                }
            }
            // The list path mirrors the grid path, using PlaceholderSection and ListAdapter.
            if (CListGalleryView.getListItems(gallery).size() > 0 && (CListGalleryView.getListItems(gallery).get(CListGalleryView.getListItems(gallery).size() - 1) instanceof PlaceholderSection)) {
                CListGalleryView.getListItems(gallery).remove(CListGalleryView.getListItems(gallery).size() - 1);
                if (CListGalleryView.getPageCount(gallery) == 1) {
                    ListAdapter listAdapter = (ListAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    listAdapter.items = CListGalleryView.getListItems(gallery);
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
        // With both lists empty and none in the page, the page title goes to the empty view;
        // otherwise it becomes the gallery title.
        if (CListGalleryView.getItems(gallery).size() <= 0 && CListGalleryView.getListItems(gallery).size() <= 0
                && CListGalleryView.getPageData(gallery).mapItems.size() <= 0 && CListGalleryView.getPageData(gallery).listItems.size() <= 0) {
            // The empty view is chosen only when both kept lists and both incoming lists are
            // empty; a page that brings items shows the title even after a refresh.
            gallery.showEmpty(CListGalleryView.getPageData(gallery).title);
        } else {
            CListGalleryView.applyTitle(gallery, CListGalleryView.getPageData(gallery).title);
        }
        // When a page has both map items and list items, only the map items are merged, because
        // the branches are exclusive.
        if (CListGalleryView.getPageData(gallery).mapItems.size() > 0) {
            for (MapItem resultItem : (ArrayList<MapItem>) CListGalleryView.getPageData(gallery).mapItems) {
                CListGalleryView.getItems(gallery).add(resultItem);
            }
            int pageTotal = CListGalleryView.getPageData(gallery).paging.total;
            CListGalleryView.getPage(gallery);
            // Later pages reuse the adapter already on the gallery; if it is of a different type,
            // the cast fails and the exception is ignored, leaving the display unchanged.
            if (CListGalleryView.getPage(gallery) > 1) {
                try {
                    GridAdapter adapter = (GridAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.items = CListGalleryView.getItems(gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1 builds a fresh GridAdapter, which gets its items from the gallery it is
                // given.
                CListGalleryView.getGallery(gallery).setAdapter(new GridAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        } else if (CListGalleryView.getPageData(gallery).listItems.size() > 0) {
            for (ListItem listItem : (ArrayList<ListItem>) CListGalleryView.getPageData(gallery).listItems) {
                CListGalleryView.getListItems(gallery).add(listItem);
            }
            int pageTotal = CListGalleryView.getPageData(gallery).paging.total;
            CListGalleryView.getPage(gallery);
            if (CListGalleryView.getPage(gallery) > 1) {
                try {
                    ListAdapter listAdapter = (ListAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    listAdapter.items = CListGalleryView.getListItems(gallery);
                    listAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Same split as the grid branch: page 1 gets a new ListAdapter, later pages
                // refresh the existing one.
                CListGalleryView.getGallery(gallery).setAdapter(new ListAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        }
        CListGalleryView.getActivity(gallery).onPageInfo(CListGalleryView.getPageData(gallery));
        // Cleared last, after the adapters and the activity are updated, so the selection listener
        // cannot start another load while the merge is in progress.
        CListGalleryView.setLoading(gallery, false);
    }
}
