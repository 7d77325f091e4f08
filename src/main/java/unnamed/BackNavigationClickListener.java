/*
 * Back button for the inner web view: goes back in the WebView's own history when it can, and
 * otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.InnerWebView;

public final class BackNavigationClickListener implements View.OnClickListener {
    public BackNavigationClickListener(InnerWebView innerView) {
            this.innerView = innerView;
    }
    private InnerWebView innerView = null;
    @Override
    public final void onClick(View v) {
            if(innerView.webView.canGoBack()) {
                    	innerView.webView.goBack();
                    // After going back, the forward2 icon is used only when the forward list has
                    // at most one entry and the WebView cannot go forward; every other state uses
                    // the forward icon.
                    if(innerView.historyforward.size() <= 1 && !innerView.webView.canGoForward()) {
                        innerView.forward.setImageResource(R.drawable.forward2);
                    } else {
                        innerView.forward.setImageResource(R.drawable.forward);
                    }
            } else {
                innerView.context.finish();
            }
    }

}
