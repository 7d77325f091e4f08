/*
 * Tap handler for a list item row. It resets the list to page 1, sets the request's parentId to
 * the tapped item's id, turns the reload flag on, prepares the list for reloading, and runs the
 * list's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListView;

final class ItemClickListener2 implements View.OnClickListener {
    ItemClickListener2(ListAdapter2 adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    private ListAdapter2 adapter = null;
    private ListItem item = null;

    @Override
    public final void onClick(View v) {
        CListView.setPage(adapter.listView, 1);
        CListView.getRequest(adapter.listView).parentId = item.id;
        CListView.setReload(adapter.listView, true);
        CListView.prepareReload(adapter.listView);
        new Thread(CListView.getLoadTask(adapter.listView)).start();
    }
}
