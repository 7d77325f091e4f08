/*
 * Forward button for the content view: each tap is passed unchanged to the content view's
 * forward() method, and the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
    public ForwardClickListener(ContentShowView contentView) {
            this.contentView  = contentView;
    }
    private ContentShowView contentView  = null;
    public final void onClick(View v) {
            contentView.forward();
    }
}
