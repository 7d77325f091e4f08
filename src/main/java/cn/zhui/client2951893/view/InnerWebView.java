/*
 * Shows a web page inside the app from the module's pageUrl, passed through ApiClient.webUrl. init
 * inflates the shared webpage layout, hides its share tool and turns on JavaScript. It then
 * attaches the touch, drag, navigation, download and file-chooser handlers, each built with this
 * view, and registers a result listener and a title listener with the activity. When a page
 * finishes loading, OrgTitle takes the page's title and the title listener is told.
 */
package cn.zhui.client2951893.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.BackNavigationClickListener;
import unnamed.DownloadPromptListener;
import unnamed.FileChooserChromeClient2;
import unnamed.ForwardNavigationClickListener;
import unnamed.InnerTouchListener;
import unnamed.PageTitleListener;
import unnamed.ReloadClickListener;
import unnamed.WebTouchListener;
import unnamed.WebViewToolbarDragListener;

/**
 * A web page inside the app: the module's address (its pageUrl, under the server's address when
 * relative) in a web view with a toolbar and floating buttons; the host shows the page's title.
 */
public class InnerWebView extends RelativeLayout {
	public BaseActivity context;
	public WebView webView;
	public ImageView forward;
	public View goback;
	public View menu;
	public View toolbar;
	public List historyforward = new ArrayList();
	public ValueCallback mUploadMessage;
	public String OrgTitle;
	public float x1;
	public float x2;
	public int webviewtool_y;
	public int screenHeight;
	public boolean canscroll;
	public boolean change;

	public InnerWebView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item) {
		context = activity;
		// The module's title serves until the first page finishes and supplies its own.
		OrgTitle = item.title;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		LayoutInflater.from(activity).inflate(R.layout.webpage, this);
		webView = (WebView) findViewById(R.id.webview);
		forward = (ImageView) findViewById(R.id.forward);
		goback = findViewById(R.id.goback);
		menu = findViewById(R.id.menu);
		toolbar = findViewById(R.id.toolbar);
		// The webpage layout is also used elsewhere; here its share tool is hidden.
		findViewById(R.id.tool_share).setVisibility(View.GONE);
		// The same instance goes to the page-finished hook below and to the activity's callbacks
		// at the end of init, so both paths reach one listener.
		final PageTitleListener title = new PageTitleListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The field is updated before the listener is told, so the listener sees the new
				// title.
				OrgTitle = view.getTitle();
				title.onChange();
			}
		});
		webView.setOnTouchListener(new InnerTouchListener(this, item));
		goback.setOnTouchListener(new WebTouchListener(this));
		menu.setOnTouchListener(new WebViewToolbarDragListener(this, item));
		findViewById(R.id.tool_back).setOnClickListener(new BackNavigationClickListener(this));
		findViewById(R.id.tool_forward).setOnClickListener(new ForwardNavigationClickListener(this));
		findViewById(R.id.tool_refresh).setOnClickListener(new ReloadClickListener(this));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setWebChromeClient(new FileChooserChromeClient2(this, new WebChromeClient()));
		// File-chooser results come back as activity results, so the listener has to be registered
		// for uploads to complete.
		activity.addActivityResultCallback(new ActivityResultListener(this));
		activity.addCallback(title);
		// Loaded last, after every client and listener is in place, so the first page's events
		// reach them.
		webView.loadUrl(ApiClient.webUrl(activity, item.pageUrl));
	}
}
