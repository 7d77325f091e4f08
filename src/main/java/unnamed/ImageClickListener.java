/*
 * Tapping a grid image opens that item's content in the same view. It resets paging to 1, replaces
 * the action item's parameter with the item's url, marks the view as loading, shows the dialog and
 * starts the view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListGridView;

final class ImageClickListener implements View.OnClickListener {

    private ImageGridAdapter2 adapter;
    private ListItem item;

    ImageClickListener(ImageGridAdapter2 adapter, ListItem item) {

        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
    	CListGridView.setPageIndex(adapter.view, 1);
        CListGridView.getActionItem(adapter.view).actionParam = this.item.url;
        CListGridView.setLoading(adapter.view, true);
        CListGridView.getLoadingDialog(adapter.view).show();
        new Thread(CListGridView.getLoadRunnable(adapter.view)).start();
    }
}
