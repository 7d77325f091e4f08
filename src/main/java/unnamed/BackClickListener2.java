/*
 * Back button for the content view: steps back while its history list holds more than one entry,
 * and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.ContentShowView;

public final class BackClickListener2 implements View.OnClickListener {
    public BackClickListener2(ContentShowView contentView) {
            this.contentView  = contentView;
    }
    private ContentShowView contentView  = null;
    public final void onClick(View v) {
            if(contentView.historyback.size() > 1)
                contentView.back();
            else
                contentView.context.finish();
    }
}
