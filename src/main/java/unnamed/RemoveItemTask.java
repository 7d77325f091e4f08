/*
 * Runnable that removes the holder's item from the adapter's list and then updates the list view.
 * If the list is now empty, it hides the list and shows the empty view with the no-data message.
 * Otherwise it only notifies the list's adapter of the change.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListView;

final class RemoveItemTask implements Runnable {
    private ListContext holder = null;

    RemoveItemTask(ListContext holder) {
        this.holder = holder;
    }

    public final void run() {
        holder.owner.owner.adapter.items.remove(holder.owner.owner.item);
        if (holder.owner.owner.adapter.items.size() == 0) {
            CListView.getListView(holder.owner.owner.adapter.listView).setVisibility(LinearLayout.GONE);
            CListView.getEmptyView(holder.owner.owner.adapter.listView).setVisibility(LinearLayout.VISIBLE);
            TextView tv = (TextView)holder.owner.owner.adapter.listView.findViewById(R.id.errortext);
            tv.setText(holder.owner.owner.adapter.activity.getResources()
                .getString(R.string.view_main_nodata));
        } else {
            // Notifying the adapter makes getCount pick up the smaller list and redraw the
            // remaining rows.
            CListView.getListAdapter(holder.owner.owner.adapter.listView).notifyDataSetChanged();
        }
    }
}
