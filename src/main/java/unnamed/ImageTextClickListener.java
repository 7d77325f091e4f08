/*
 * Tapping an image in a CListGridImgTxtView grid opens that item in the same view. It resets
 * paging to 1, sets the action item's parameter to the item's url, marks the view as loading,
 * shows the dialog and starts the load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListGridImgTxtView;

final class ImageTextClickListener implements View.OnClickListener {

    private ImageTextGridAdapter adapter;
    private ListItem item;

    ImageTextClickListener(ImageTextGridAdapter adapter, ListItem item) {

        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
    	CListGridImgTxtView.setPageIndex(adapter.view, 1);
        CListGridImgTxtView.getActionItem(adapter.view).actionParam = this.item.url;
        CListGridImgTxtView.setLoading(adapter.view, true);
        CListGridImgTxtView.getLoadingDialog(adapter.view).show();
        new Thread(CListGridImgTxtView.getLoadRunnable(adapter.view)).start();
    }
}
