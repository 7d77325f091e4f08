/*
 * Forward button for the inner web view: steps forward in the WebView's history only when it can
 * go forward, so a tap at the newest page does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.InnerWebView;

public final class ForwardNavigationClickListener implements View.OnClickListener {
    public ForwardNavigationClickListener(InnerWebView innerView) {
            this.innerView = innerView;
    }
    private InnerWebView innerView = null;
    @Override
    public final void onClick(View v) {
            if(innerView.webView.canGoForward()) {
                    	innerView.webView.goForward();
            }
    }
}
