/*
 * Refresh button for the inner web view: each tap reloads the WebView's current page, whatever
 * state the page is in.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.InnerWebView;

public final class ReloadClickListener implements View.OnClickListener {
    public ReloadClickListener(InnerWebView innerView) {
            this.innerView = innerView;
    }
    private InnerWebView innerView = null;
    @Override
    public final void onClick(View v) {
            innerView.webView.reload();
    }

}
