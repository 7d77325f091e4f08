/*
 * Handles a tap on a list row's single action button by launching the row's first action through
 * ActionLauncher. For action id 402, or for a type-4 item whose first action has display mode 1,
 * it then removes the row from the list view's items and rebuilds the adapter, so the list redraws
 * without that row.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListView;

final class ActionClickListener implements View.OnClickListener {
    private ListAdapter2 adapter = null;
    private ListItem item = null;

    ActionClickListener(ListAdapter2 adapter2, ListItem item) {
        adapter = adapter2;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(adapter.activity, (ActionItem)item.actions
            .get(0), null);
        if (((ActionItem)item.actions.get(0)).actionId == 402
                || (item.type == 4 && ((ActionItem)item.actions
                    .get(0)).displayMode == 1)) {
            CListView.getItems(adapter.listView).remove(item);
            // A fresh ListAdapter2 is built over the list view's current options and items rather
            // than updating the existing one.
            CListView.getListView(adapter.listView).setAdapter(
                new ListAdapter2(adapter.listView, adapter.activity, CListView
                    .getListOptions(adapter.listView), CListView.getItems(adapter.listView)));
        }
    }
}
