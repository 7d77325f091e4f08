/*
 * Refresh button for the content view: every tap calls the content view's refresh(), and the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
    public RefreshClickListener(ContentShowView contentView) {
            this.contentView  = contentView;
    }
    private ContentShowView contentView  = null;
    @Override
    public final void onClick(View v) {
            contentView.refresh();
    }
}
