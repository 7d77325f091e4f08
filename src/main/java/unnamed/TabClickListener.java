/*
 * Tab title click on a CListGridImgTxtView: selects the tapped ActionItem, then reloads the view,
 * so the selection is in place before the reload starts.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListGridImgTxtView;

final class TabClickListener implements View.OnClickListener {

    private TabListAdapter adapter;
    private ActionItem item;

    TabClickListener(TabListAdapter adapter, ActionItem item) {

        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
    	CListGridImgTxtView.selectItem(adapter.view, item);
    	CListGridImgTxtView.reload(adapter.view);
    }
}
