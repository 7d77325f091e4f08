/*
 * Change callback that, on every notification, sets the activity's header title back to the inner
 * web view's OrgTitle, passing null as the second argument.
 */
package unnamed;

import cn.zhui.client2951893.view.InnerWebView;

public final class PageTitleListener implements ChangeCallback {
    public PageTitleListener(InnerWebView innerView) {
            this.innerView = innerView;
    }
    private InnerWebView innerView = null;
    @Override
    public final void onChange() {
            innerView.context.setHeaderTitle(innerView.OrgTitle, null);
    }
}
