/*
 * Menu item handler that closes the activity's options menu; returning false does not consume the
 * click, so other handling for the item still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2951893.view.ContentShowView;

public final class MenuCloseListener implements MenuItem.OnMenuItemClickListener {
    public MenuCloseListener(ContentShowView contentView) {
            this.contentView  = contentView;
    }
    private ContentShowView contentView  = null;
    public final boolean onMenuItemClick(MenuItem item) {
            contentView.context.closeOptionsMenu();
            return false;
    }
}
