/*
 * Tap handler for the text row that requests more items. It clears the list's reload flag
 * (ItemClickListener2 sets it), hides the row's description and time/author views, prepares the
 * list to load more, and runs the list's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListView;

final class ExpandClickListener implements View.OnClickListener {
    private ListAdapter2 adapter = null;

    ExpandClickListener(ListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        CListView.setReload(adapter.listView, false);
        View text = v.findViewById(R.id.ItemDescription);
        text.setVisibility(View.GONE);
        View tview = v.findViewById(R.id.ItemTimeAuthor);
        tview.setVisibility(View.GONE);
        CListView.prepareLoadMore(adapter.listView);
        new Thread(CListView.getLoadTask(adapter.listView)).start();

    }
}
