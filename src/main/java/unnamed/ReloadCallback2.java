/*
 * Reloads the content view's WebView whenever its load callback fires.
 */
package unnamed;

import cn.zhui.client2951893.view.ContentShowView;

public final class ReloadCallback2 implements LoadCallback {
	private ContentShowView contentView;
	
	public ReloadCallback2(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final void onLoad() {
		this.contentView.webView.reload();
	}
}
