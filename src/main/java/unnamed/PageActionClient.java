package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2951893.BaseActivity;

/**
 * Links of a post or person page: one that names an action of the page opens it for a result,
 * so that the page hears when it comes back; other addresses of the server's pages stay.
 */
public final class PageActionClient extends WebViewClient {
	private final BaseActivity activity;
	public ContentPageInfo info;

	public PageActionClient(BaseActivity activity, ContentPageInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction action = ApiClient.parseUrl(activity, url);
		if (action.type == UrlActionType.ACTION && Integer.parseInt(action.param) < info.actions.size()) {
			ActionLauncher.launch(activity, (ActionItem) info.actions.get(Integer.parseInt(action.param)), null, null, null);
		}
		return !action.isOrgUrl;
	}
}
