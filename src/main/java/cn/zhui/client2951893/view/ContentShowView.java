package cn.zhui.client2951893.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.BackClickListener2;
import unnamed.ContentActionDialogListener;
import unnamed.ContentChromeClient;
import unnamed.ContentMenuUpdater;
import unnamed.ContentPageInfo;
import unnamed.ContentShowCallback;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.ContentTouchListener;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.LoadContentTask;
import unnamed.LoadDataTask;
import unnamed.LoadingDialog;
import unnamed.MenuCloseListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallback2;
import unnamed.ResultInfo;
import unnamed.ShareClickListener2;
import unnamed.ShowDialogTask;
import unnamed.TextSizeMenuListener;
import unnamed.ToggleImageListener;
import unnamed.ToggleNightModeListener;
import unnamed.ToggleOptimizeListener;
import unnamed.ToolbarTouchListener;

/**
 * A content page: the server's HTML in a web view, styled by the reader's text size, images and
 * night mode settings (prefs "htmlshow"). Its links open other pages of the app, run the page's
 * actions or load as they are; the toolbar and the floating buttons go back and forward.
 */
public class ContentShowView extends RelativeLayout implements ActivityResultCallback {
	public BaseActivity context;
	public ActionItem ai;
	public String url = "";
	public String NavID = "";
	public String Refresh = "0";
	public String OrgURL = "";
	public String webUrl;
	public boolean IsOrgURL;
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public float x1;
	public float x2;
	public SharedPreferences p;
	public boolean NightMode;
	public boolean loading;
	public boolean canscroll;
	public boolean change;
	public StringBuilder webcontent = new StringBuilder();
	public ContentPageInfo contentshowInfo;
	public Dialog progressDialog;
	public Handler mHandler = new Handler();
	public Runnable loadContent = new LoadContentTask(this);
	public WebView webView;
	public ImageView forward;
	public View goback;
	public View menu;
	public View toolbar;
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public List<HistoryEntry> historyforward = new ArrayList<HistoryEntry>();
	public Menu mMenu;
	public ValueCallback<Uri> mUploadMessage;
	public AlertDialog dialog;

	public ContentShowView(Context context) {
		super(context);
	}

	/** Shows the page that ContentOpenTask loaded, and joins the host's header, menu and results. */
	public void init(BaseActivity activity, ActionItem item, ContentPageInfo info) {
		context = activity;
		ai = item;
		url = item.sourceId;
		p = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		NightMode = p.getBoolean("NightMode", false);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenwidth = metrics.widthPixels - 40;
		screenHeight = metrics.heightPixels;
		progressDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.webpage, this);
		webView = (WebView) findViewById(R.id.webview);
		forward = (ImageView) findViewById(R.id.forward);
		goback = findViewById(R.id.goback);
		menu = findViewById(R.id.menu);
		toolbar = findViewById(R.id.toolbar);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ContentShowDownloadListener(this));
		webView.setOnTouchListener(new ContentShowTouchListener(this, item));
		goback.setOnTouchListener(new ContentTouchListener(this));
		menu.setOnTouchListener(new ToolbarTouchListener(this, item));
		findViewById(R.id.tool_back).setOnClickListener(new BackClickListener2(this));
		findViewById(R.id.tool_forward).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.tool_refresh).setOnClickListener(new RefreshClickListener(this));
		activity.addCallback(new ContentShowCallback(this));
		activity.addCallback(new ReloadCallback2(this));
		activity.menuUpdater = new ContentMenuUpdater(this);
		activity.addActivityResultCallback(this);
		contentshowInfo = info;
		showContent();
	}

	/** Shows the page in contentshowInfo; a page of another url goes on the history. */
	public void showContent() {
		ContentPageInfo info = contentshowInfo;
		webcontent.append(info.content);
		OrgURL = info.orgUrl;
		webUrl = info.orgUrl;
		IsOrgURL = false;
		if (historyback.isEmpty() || historyback.peek().orgUrl || !historyback.peek().url.equals(url)) {
			historyback.push(new HistoryEntry(url, false, false));
		}
		webView.setWebViewClient(new ContentShowWebViewClient(this, info));
		findViewById(R.id.tool_share).setOnClickListener(new ShareClickListener2(this, ai, info));
		context.updateContent(info);
		mHandler.post(new LoadDataTask(this));
	}

	/** Loads the page at url from the server again, from its first page. */
	private void load() {
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	public void back() {
		historyforward.add(historyback.pop());
		open(historyback.pop());
	}

	public void forward() {
		if (historyforward.size() > 0) {
			open(historyforward.remove(historyforward.size() - 1));
		}
	}

	/** Shows a page of the history again; it goes back on the history once it shows. */
	private void open(HistoryEntry entry) {
		IsOrgURL = entry.orgUrl;
		if (entry.orgUrl) {
			webView.loadUrl(entry.url);
		} else {
			url = entry.url;
			Refresh = entry.refresh ? "1" : "0";
			load();
		}
	}

	public void refresh() {
		Refresh = "1";
		load();
	}

	/** The options menu: text size, images, night mode, optimising, the browser (with a web address) and close. */
	public void reloadMenu(boolean hasUrl) {
		mMenu.clear();
		mMenu.add(R.string.txtsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		mMenu.add(p.getInt("ShowImg", 1) == 0 ? R.string.show_images : R.string.hide_images).setOnMenuItemClickListener(new ToggleImageListener(this));
		mMenu.add(p.getBoolean("NightMode", false) ? R.string.view_menu_contentpage3 : R.string.view_menu_contentpage4).setOnMenuItemClickListener(new ToggleNightModeListener(this));
		mMenu.add(p.getInt("NoOptimize", 0) == 0 ? R.string.no_optimise : R.string.optimise).setOnMenuItemClickListener(new ToggleOptimizeListener(this));
		if (hasUrl) {
			mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		}
		mMenu.add(R.string.close).setOnMenuItemClickListener(new MenuCloseListener(this));
	}

	/** The page's HTML in the reader's text size, with images hidden and night colours as set. */
	public String getHtml() {
		int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
		String font = size == android.R.style.TextAppearance_Small ? "14px" : size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
		return "<html><head><style>body{font-size:" + font + (NightMode ? ";background:#212121;color:#E0E0E0" : "") + "}" + (p.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "")
				+ "</style></head><body>" + webcontent + "</body></html>";
	}

	/** A failed load: the reply's actions, Retry unless it says not to, and Cancel; shown on the UI thread. */
	public void GetActionDialog(BaseActivity activity, ResultInfo result) {
		loading = false;
		CharSequence[] options = ActionLauncher.actionRows(activity, result);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(result.message).setItems(options, new ContentActionDialogListener(this, result, activity, options));
		mHandler.post(new ShowDialogTask(this, builder));
	}

	/** The file that the page's upload field asked for (request 1). */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && mUploadMessage != null) {
			mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
			mUploadMessage = null;
		}
	}
}
