/*
 * Runnable that shows a loaded response in the owning list view by passing the item's response
 * content, the list view, and the activity to CListView.showContent.
 */
package unnamed;

import cn.zhui.client2951893.view.CListView;

final class ListRefreshTask implements Runnable {
    private ListContext holder = null;
    private ActionData item = null;

    ListRefreshTask(ListContext holder, ActionData item) {
        this.holder = holder;
        this.item = item;
    }

    public final void run() {
        CListView.showContent(holder.owner.owner.adapter.listView, holder.owner.owner.adapter.activity, item.response.content);
    }
}
