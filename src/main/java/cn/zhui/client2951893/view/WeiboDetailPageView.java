/*
 * Shows a post. The constructor only inflates the layout, and init must run before anything else.
 * init routes the web view's links through a PageActionClient, makes one list adapter per tab,
 * registers two activity callbacks, renders the HTML and opens tab 1. Each tab keeps its own
 * adapter and page counter. loadList runs WeiboPageLoader on a new thread, and getListParam adds
 * the current tab, so a load requests whichever list is showing. setListViewHeightBasedOnChildren
 * sizes the list to its rows on every tab switch.
 */
package cn.zhui.client2951893.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentPageInfo;
import unnamed.LoadingDialog;
import unnamed.LoadMoreItem;
import unnamed.PageActionClient;
import unnamed.ResultInfo;
import unnamed.UrlBuilder;
import unnamed.WeiboDetailCallbackOne;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboHtmlLoader;
import unnamed.WeiboListAdapter;
import unnamed.WeiboListResult;
import unnamed.WeiboPageLoader;

/**
 * A post (pageType 3): its HTML, whose links open the page's actions, and two tabs, its comments
 * (1) and its forwards (2), each loading a page at a time from its last row. A screen opened from
 * the post that comes back with a result loads the post anew.
 */
public class WeiboDetailPageView extends LinearLayout implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ActionItem item;
	private ContentPageInfo pageResult;
	private WeiboListResult listResult;
	private PageActionClient client;
	private Dialog progressDialog;
	private final Handler handler = new Handler();
	private final WebView webView;
	private final ListView listView;
	/**
	 * firstAdapter serves tab 1 and secondAdapter serves tab 2.
	 */
	private WeiboListAdapter firstAdapter;
	private WeiboListAdapter secondAdapter;
	/**
	 * Either 1 or 2. getListParam sends it as the list type.
	 */
	private int currentTab = 1;
	/**
	 * Both page counters start at 1. showTab treats page 1 with a one-row adapter as a list not
	 * yet loaded.
	 */
	private int firstPage = 1;
	private int secondPage = 1;
	/**
	 * Cleared by showResultError. Otherwise it changes only through setLoading.
	 */
	private boolean loading;

	public WeiboDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weibo_detail, this);
		webView = (WebView) findViewById(R.id.weibo_web);
		listView = (ListView) findViewById(R.id.weibo_list);
	}

	public void init(BaseActivity activity, ActionItem item, ContentPageInfo info) {
		this.activity = activity;
		this.item = item;
		progressDialog = LoadingDialog.create(activity);
		client = new PageActionClient(activity, info);
		webView.setWebViewClient(client);
		firstAdapter = new WeiboListAdapter(this, activity.getString(R.string.weibo_more));
		secondAdapter = new WeiboListAdapter(this, activity.getString(R.string.weibo_more));
		listView.setOnItemClickListener(this);
		findViewById(R.id.weibo_tab1).setOnClickListener(new TabClickListener(1));
		findViewById(R.id.weibo_tab2).setOnClickListener(new TabClickListener(2));
		activity.addCallback(new WeiboDetailCallbackOne(this));
		activity.addCallback(new WeiboDetailRefreshCallback(this));
		// Set before renderHtml, whose posted runnable reads v.pageResult rather than the info
		// argument.
		pageResult = info;
		renderHtml(this, activity, info.content);
		// Runs last, because it needs both adapters and the progress dialog.
		showTab(1);
	}

	/**
	 * An inner, non-static class, so onClick switches tabs on the enclosing view.
	 */
	private final class TabClickListener implements View.OnClickListener {
		private final int tab;

		TabClickListener(int tab) {
			this.tab = tab;
		}

		public void onClick(View v) {
			showTab(tab);
		}
	}

	/** Shows the tab's list; one that holds only its load-more row loads its first page. */
	private void showTab(int tab) {
		currentTab = tab;
		findViewById(R.id.weibo_tab1).setSelected(tab == 1);
		findViewById(R.id.weibo_tab2).setSelected(tab == 2);
		WeiboListAdapter adapter = tab == 1 ? firstAdapter : secondAdapter;
		listView.setAdapter(adapter);
		// The height is recomputed for each tab, since the tabs hold different rows.
		setListViewHeightBasedOnChildren(listView);
		// The first open of tab 2 has a count of 1 and secondPage 1, so it loads. Returning after
		// rows have arrived gives a count above 1, and no load starts.
		if (adapter.getCount() == 1 && (tab == 1 ? firstPage : secondPage) == 1) {
			loadList();
		}
	}

	private void loadList() {
		// The dialog is shown before the loader thread starts.
		progressDialog.show();
		new Thread(new WeiboPageLoader(this)).start();
	}

	/** The load-more row loads the tab's next page. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the load-more row triggers a load, and other rows are ignored here.
		if (parent.getItemAtPosition(position) instanceof LoadMoreItem) {
			loadList();
		}
	}

	/** A failed load: its message, with its actions. */
	public void showResultError(BaseActivity activity, ResultInfo status) {
		// The loading state is reset and the dialog dismissed before the message is shown.
		loading = false;
		progressDialog.dismiss();
		ActionLauncher.showMessage(activity, status.message, status);
	}

	/** The list as tall as its rows, since it lies in the page's scroll view. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// The width is at most the screen width, and at least 1. An unspecified height lets
			// each row report its natural height.
			row.measure(MeasureSpec.makeMeasureSpec(Math.max(activity.screenWidth, 1), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// n rows have n-1 dividers: 3 rows of 100 px with a 2 px divider give 304. The max keeps
		// an empty list from going negative.
		params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** Shows the post's HTML; called from a loading thread too, it shows on the UI thread. */
	public static void renderHtml(final WeiboDetailPageView v, final BaseActivity activity, final String html) {
		// The handler was created with the view, so the runnable runs on the thread that built it.
		v.handler.post(new Runnable() {
			public void run() {
				// The link client gets the current page info, so links act on the newest page.
				v.client.info = v.pageResult;
				activity.updateContent(v.pageResult);
				// Relative URLs in the HTML resolve against the base from UrlBuilder for "/".
				v.webView.loadDataWithBaseURL(UrlBuilder.baseUrl(activity, "/"), html, "text/html", "utf-8", null);
			}
		});
	}

	/** Loads the post anew. */
	public static void startLoading(WeiboDetailPageView v, BaseActivity activity) {
		// The dialog is shown before the loader thread starts.
		v.progressDialog.show();
		new Thread(getLoadTask(v)).start();
	}

	public static Runnable getLoadTask(WeiboDetailPageView v) {
		return new WeiboHtmlLoader(v);
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView v) {
		return v.item;
	}

	public static ContentPageInfo getPageResult(WeiboDetailPageView v) {
		return v.pageResult;
	}

	public static void setPageResult(WeiboDetailPageView v, ContentPageInfo result) {
		v.pageResult = result;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(WeiboDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static Dialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeiboDetailPageView v) {
		return v.handler;
	}

	public static int getCurrentTab(WeiboDetailPageView v) {
		return v.currentTab;
	}

	public static WeiboListResult getListResult(WeiboDetailPageView v) {
		return v.listResult;
	}

	public static void setListResult(WeiboDetailPageView v, WeiboListResult result) {
		v.listResult = result;
	}

	/** The parameters of the current tab's list: the post's, and which list. */
	public static String getListParam(WeiboDetailPageView v) {
		// With an actionParam of "id=7" on tab 2, this gives "id=7&ListType=2".
		return v.item.actionParam + "&ListType=" + v.currentTab;
	}

	public static int getFirstListPage(WeiboDetailPageView v) {
		return v.firstPage;
	}

	public static void setFirstListPage(WeiboDetailPageView v, int page) {
		v.firstPage = page;
	}

	public static int getSecondListPage(WeiboDetailPageView v) {
		return v.secondPage;
	}

	public static void setSecondListPage(WeiboDetailPageView v, int page) {
		v.secondPage = page;
	}

	public static WeiboListAdapter getFirstListAdapter(WeiboDetailPageView v) {
		return v.firstAdapter;
	}

	public static WeiboListAdapter getSecondListAdapter(WeiboDetailPageView v) {
		return v.secondAdapter;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}
}
