/*
 * Share button for the content view: opens ShareActivity with the action item under the ActionItem
 * extra and the page title under the Title extra. The title is read on each tap from the
 * ContentPageInfo object given to the constructor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.ShareActivity;
import cn.zhui.client2951893.view.ContentShowView;

public final class ShareClickListener2 implements View.OnClickListener {
    public ShareClickListener2(ContentShowView contentView, ActionItem actionItem,
            ContentPageInfo shareInfo) {
            this.contentView = contentView;
            this.actionItem = actionItem;
            this.shareInfo = shareInfo;
    }
    private ContentShowView contentView = null;
    private ActionItem actionItem = null;
    private ContentPageInfo shareInfo = null;
    @Override
    public final void onClick(View v) {
            Intent intent = new Intent(contentView.context, ShareActivity.class);
            intent.putExtra("ActionItem", actionItem);
            intent.putExtra("Title", shareInfo.title);
            contentView.context.startActivity(intent);
    }
}
