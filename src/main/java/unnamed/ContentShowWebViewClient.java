/*
 * Drives the content page's WebView: for each link it decides whether to load it in place, reload
 * the content through the app, or launch an ActionItem. It also keeps the view's own back and
 * forward stacks and forward button in step. Load errors are posted to the view's handler, and
 * images blocked before loading are released once a page finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.ContentShowView;

/**
 * 内容页面WebViewClient
 */
public final class ContentShowWebViewClient extends WebViewClient {
	final ContentShowView contentView;
	private ContentPageInfo pageInfo;
	
	public ContentShowWebViewClient(ContentShowView contentView,
			ContentPageInfo pageInfo) {
		super();
		this.contentView = contentView;
		this.pageInfo = pageInfo;
	}
	
	@Override
	public final void onReceivedSslError(final WebView view,
			final SslErrorHandler handler, final SslError e) {
		// Every SSL error cancels the load instead of proceeding.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.contentView.mHandler
				.post(new ShowErrorRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.debug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(final WebView view,
			final String url, boolean isReload) {
		// A new, non-reload visit clears the forward stack; while IsOrgURL is set the URL is
		// pushed onto historyback unless it both contains Jump.aspx and starts with the app's base
		// URL.
		if (!isReload) {
			this.contentView.historyforward.clear();

			if (this.contentView.IsOrgURL) {
				if (url.indexOf("Jump.aspx?") < 0 ||
						!url.startsWith(UrlBuilder.baseUrl(view.getContext(), ""))) {
					this.contentView.historyback
							.push(new HistoryEntry(url, false, true));
				}
			}
				
			
		}
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		ApiClient.debug("ZhuiDebug", "onPageFinished");
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		
		// Forward stays greyed out while historyforward holds at most one entry and the WebView
		// can't go forward itself.
		if (this.contentView.historyforward.size() <= 1 && 
				!this.contentView.webView.canGoForward()) {
			this.contentView.forward.setImageResource( 
					R.drawable.btn_forward_forbit);
		} else {
			this.contentView.forward.setImageResource(
					R.drawable.btn_forward_selector);
		}
		super.onPageFinished(view, url);
	}
	
	// 覆盖该方法, 否则WebView会跳到系统浏览器打开URL
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view,
			final String url) {
		UrlAction action = ApiClient
				.parseUrl(this.contentView.context, url);
		
		this.contentView.IsOrgURL = action.isOrgUrl;
			
		// An empty url or navId keeps the current value; the content is then reloaded on a new
		// thread.
		if (action.reload) {
			if (!action.url.equals("")) {
				this.contentView.url = action.url;
			}
			
			if (!action.navId.equals("")) {
				this.contentView.NavID = action.navId;
			}
			
			new Thread(this.contentView.loadContent).start();
			this.contentView.mHandler.post(
					new ReloadContentRunnable(this));

			return true;
		} else if (action.type == UrlActionType.ACTION) {
			// param is an index into the page's actions; an index past the list launches nothing,
			// but the URL is still consumed.
			if (pageInfo.actions.size() > Integer.parseInt(action.param)) {
				final ActionItem actionItem = 
					(ActionItem) pageInfo.actions.get(Integer.parseInt(action.param));
				
				ActionLauncher.launch(this.contentView.context, 
						actionItem, 
						null);
				
			}
			return true;
		} else if (action.isOrgUrl) {// 继续访问
			super.shouldOverrideUrlLoading(view, url);
			// Returning false lets the WebView load this URL itself.
			return false;
		} else if (action.type == UrlActionType.ACTIONGROUP) {
			// e.g. param "2" is passed on as "actionitems:2".
			int index = Integer.parseInt(action.param);
			ApiClient.parseUrl(this.contentView.context, "actionitems:" + index);
			
			return true;
		}
		
		// Any other URL is consumed without being loaded.
		return true;
	}
}
