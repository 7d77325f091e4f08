package unnamed;

import android.webkit.WebChromeClient;

import cn.zhui.client2951893.HtmlModeActivity;

/**
 * Joins HTML mode's listeners to its screen: touches on the page and on the floating buttons, and
 * the page's file fields and alerts. They reach the screen as parent.activity.
 */
public final class HtmlModeHolder {
	final HtmlModeActivity.State parent;

	public HtmlModeHolder(HtmlModeActivity activity) {
		parent = activity.state;
		activity.webView.setOnTouchListener(new HtmlTouchListener(this));
		HtmlModeActivity.getBackButton(activity).setOnTouchListener(new HtmlModeTopTouchListener(this));
		HtmlModeActivity.getToolbarButton(activity).setOnTouchListener(new HtmlModeBottomTouchListener(this));
		activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
	}
}
