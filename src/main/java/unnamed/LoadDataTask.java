/*
 * Loads the content view's generated HTML into its WebView as UTF-8 text/html with network images
 * blocked, which ContentShowWebViewClient.onPageFinished lifts again; any exception is dropped
 * silently.
 */
package unnamed;

import cn.zhui.client2951893.view.ContentShowView;

public final class LoadDataTask implements Runnable {
	private ContentShowView contentView;

	public LoadDataTask(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final void run() {
		try {
			this.contentView.webView
					.getSettings().setBlockNetworkImage(true);
			ApiClient.debug("ZhuiDebug", "ReadyLoadData");
			this.contentView.webView.loadDataWithBaseURL("", this.contentView
					.getHtml(), "text/html", "utf-8", "");
			ApiClient.debug("ZhuiDebug", "StartLoadData");
		} catch (Exception ex) {

		}

	}
}
