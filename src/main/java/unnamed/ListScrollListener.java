/*
 * Scroll handler that loads the next page of a CListView when the list is scrolled to its end. It
 * shows the footer view and starts the list's load task on a new thread, but only if pages remain
 * and no load is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListView;

public final class ListScrollListener implements ScrollListener {
    private CListView list;

    public ListScrollListener(CListView listView) {
        list = listView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When every item fits on screen there is nothing to scroll, so no page is requested.
        if (visibleItemCount >= totalItemCount) return;
        // It fires only at the bottom, and only once for each first-visible position. With first
        // 15, visible 5 and total 20, the end is reached (15 + 5 = 20), and it proceeds unless 15
        // was already recorded.
        if (((firstVisibleItem + visibleItemCount) != totalItemCount) || (firstVisibleItem == CListView.getLastFirstVisible(list))) return;
        // Scrolled to the end: load the next page
        CListView.setLastFirstVisible(list, firstVisibleItem);
        if (CListView.getPage(list) < CListView.getPageCount(list)) {
            if (!CListView.isLoading(list)) {
                // Reload is turned off before the page number advances, so the load task treats
                // the result as a further page.
                CListView.setReload(list, false);
                CListView.nextPage(list);
                CListView.getFooterView(list).setVisibility(View.VISIBLE);
                new Thread(CListView.getLoadTask(list)).start();
            }
        }
    }
}
