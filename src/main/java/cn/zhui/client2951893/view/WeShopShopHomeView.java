/*
 * Shows a shop's home. The constructor wires the category panel, the scroll and touch listeners
 * and the search box, and bind must then run to set the activity and loading dialog and start the
 * first search. search resets paging and starts ShopSearchRunnable on a new thread. loadItems
 * advances currentPage and starts the same runnable with the stored category, tag and keywords.
 * onScroll posts a reload when the last row comes into view. Whether the loading dialog is showing
 * serves as the guard against a second load, and groupItems pairs products into two-item rows,
 * appending to displayItems unless fullRefresh is set.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.PageListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.DialogDismissListener5;
import unnamed.KeyboardShowTask;
import unnamed.LoadingDialog;
import unnamed.ProductInfo;
import unnamed.SearchBoxLayoutRunnable;
import unnamed.SearchBoxOutsideTouchListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.ShopCategoryPanel;
import unnamed.ShopHomeItemAdapter;
import unnamed.ShopHomeReloadRunnable;
import unnamed.ShopHomeResult;
import unnamed.ShopHomeTouchCallback;
import unnamed.ShopSearchRunnable;

/**
 * A shop's home: the shop, its items two to a row, page by page as the list is scrolled to its
 * end, a search box that widens when tapped and searches by keyword, and a panel of the shop's
 * categories that filters the items.
 */
public class WeShopShopHomeView extends RelativeLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private ShopHomeResult home;
	private final Handler handler = new Handler();
	/**
	 * Null until bind, so search and loadItems need bind to have run first.
	 */
	private Dialog loadingDialog;
	private final EditText searchEdit;
	private final PageListView listView;
	private final ShopCategoryPanel panel;
	private ShopHomeItemAdapter adapter;
	/**
	 * Set by openSearch so that repeated taps do not redo the widening and keyboard. It is cleared
	 * only through setEditing.
	 */
	private boolean editing;
	private boolean newSearch;
	private boolean fullRefresh;
	private long categoryId;
	/**
	 * Kept apart from searchKeywords and used here only through its getter and setter.
	 */
	private String keywords = "";
	/** What the search that the list shows asked for, which its later pages ask for too. */
	private String searchTag = "";
	private String searchKeywords = "";
	/**
	 * Reset to 1 by search and advanced by loadItems before its thread starts.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private int itemCount;
	/**
	 * Cleared at the start of each new search.
	 */
	private final ArrayList allItems = new ArrayList();
	/**
	 * Rows of two products each. It is replaced, not modified, through setDisplayItems.
	 */
	private ArrayList displayItems = new ArrayList();

	public WeShopShopHomeView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_shop_home, this);
		searchEdit = (EditText) findViewById(R.id.shop_search);
		listView = (PageListView) findViewById(R.id.shop_items);
		panel = new ShopCategoryPanel(this, context);
		// Added after the inflated children, so the panel draws above them and fills the layout.
		addView(panel, new LayoutParams(-1, -1));
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(new SearchBoxTouchListener(this));
		findViewById(R.id.shop_header).setOnTouchListener(new SearchBoxOutsideTouchListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEdit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				openSearch();
			}
		});
		findViewById(R.id.shop_categories).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				panel.showList();
			}
		});
	}

	/** Shows the shop and its categories, and its items from the first page. */
	public void bind(BaseActivity activity, ActionItem item, ShopHomeResult result) {
		this.activity = activity;
		home = result;
		// Created here rather than in the constructor, and the search at the end of bind relies on
		// it.
		loadingDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(result.shopInfo.name, null);
		activity.addTouchCallback(new ShopHomeTouchCallback(this));
		((TextView) findViewById(R.id.shop_name)).setText(result.shopInfo.name);
		((TextView) findViewById(R.id.shop_description)).setText(result.shopInfo.description);
		// 48 dp converted to pixels, used for both the requested image size and the target width
		// and height.
		int size = DensityUtils.dipToPx(activity, 48);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, result.shopInfo.logoUrl, size), (ImageView) findViewById(R.id.shop_logo), size, size, null, 0);
		View comments = findViewById(R.id.shop_comments);
		// The comments entry shows only when the shop has a comment action.
		comments.setVisibility(result.shopInfo.commentAction != null ? VISIBLE : GONE);
		comments.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ActionLauncher.launch(WeShopShopHomeView.this.activity, home.shopInfo.commentAction, null);
			}
		});
		panel.bindGroups(activity, result.categories);
		// The first search: category 0, with an empty tag and empty keywords.
		search(0, "", "");
	}

	/** The search box widens to the bar's width and takes the keyboard. */
	private void openSearch() {
		if (editing) {
			return;
		}
		editing = true;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
		// The new width is applied through the handler, not set directly.
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		handler.post(new SearchBoxLayoutRunnable(this, params));
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.requestFocus();
		// The keyboard task runs 300 ms later on the Timer's own thread, after the box has widened
		// and taken focus.
		new Timer().schedule(new KeyboardShowTask(this), 300);
	}

	/** Shows the first page of the shop's items in the category that have the tag and the keywords. */
	public void search(long cid, String tag, String keywords) {
		categoryId = cid;
		searchTag = tag;
		searchKeywords = keywords;
		currentPage = 1;
		// Clearing the items and setting fullRefresh makes groupItems start fresh rows instead of
		// appending to the old ones.
		allItems.clear();
		fullRefresh = true;
		// Scrolls back to the top for the new results.
		listView.setSelection(0);
		loadingDialog.show();
		new Thread(new ShopSearchRunnable(this, cid, tag, keywords)).start();
	}

	/** Loads the next page of the search shown. */
	public static void loadItems(WeShopShopHomeView v) {
		// No load while on the last page or while the dialog shows, which means while another load
		// is running.
		if (v.listView.lastPage || v.loadingDialog.isShowing()) {
			return;
		}
		// For example, with page 1 shown, currentPage is 2 when the thread starts.
		v.currentPage++;
		v.loadingDialog.show();
		new Thread(new ShopSearchRunnable(v, v.categoryId, v.searchTag, v.searchKeywords)).start();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// visibleItemCount < totalItemCount skips lists that fit on screen. At first=6, visible=4,
		// total=10, the sum reaches 10 and the next page is requested.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && !listView.lastPage && !loadingDialog.isShowing()) {
			handler.post(new ShopHomeReloadRunnable(this));
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** The items two to a row, after the rows shown unless the list is built anew. */
	public static ArrayList groupItems(WeShopShopHomeView v, ArrayList items) {
		// Appending works on a copy, so the current displayItems list is left unchanged.
		ArrayList rows = v.fullRefresh ? new ArrayList() : new ArrayList(v.displayItems);
		for (int i = 0; i < items.size(); i += 2) {
			// An odd count leaves the last row's second slot null. Five items give the rows (0,1),
			// (2,3) and (4,null).
			rows.add(new ProductInfo[] {(ProductInfo) items.get(i), i + 1 < items.size() ? (ProductInfo) items.get(i + 1) : null});
		}
		return rows;
	}

	public static void showError(WeShopShopHomeView v, BaseActivity activity, String message) {
		// An error tip whose OK listener is given this view.
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener5(v)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopShopHomeView v) {
		return v.handler;
	}

	public static Dialog getLoadingDialog(WeShopShopHomeView v) {
		return v.loadingDialog;
	}

	public static EditText getSearchEdit(WeShopShopHomeView v) {
		return v.searchEdit;
	}

	public static void setEditing(WeShopShopHomeView v, boolean editing) {
		v.editing = editing;
	}

	public static ShopCategoryPanel getPopupPanel(WeShopShopHomeView v) {
		return v.panel;
	}

	/** The category that the items shown are of; 0 for all. */
	public static long getCityId(WeShopShopHomeView v) {
		return v.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView v, long categoryId) {
		v.categoryId = categoryId;
	}

	public static String getKeywords(WeShopShopHomeView v) {
		return v.keywords;
	}

	public static void setKeywords(WeShopShopHomeView v, String keywords) {
		v.keywords = keywords;
	}

	public static int getCurrentPage(WeShopShopHomeView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static void setItemCount(WeShopShopHomeView v, int itemCount) {
		v.itemCount = itemCount;
	}

	public static boolean isNewSearch(WeShopShopHomeView v) {
		return v.newSearch;
	}

	public static void setNewSearch(WeShopShopHomeView v, boolean newSearch) {
		v.newSearch = newSearch;
	}

	public static boolean isFullRefresh(WeShopShopHomeView v) {
		return v.fullRefresh;
	}

	public static void setFullRefresh(WeShopShopHomeView v, boolean fullRefresh) {
		v.fullRefresh = fullRefresh;
	}

	public static ArrayList getAllItems(WeShopShopHomeView v) {
		return v.allItems;
	}

	public static ArrayList getDisplayItems(WeShopShopHomeView v) {
		return v.displayItems;
	}

	public static void setDisplayItems(WeShopShopHomeView v, ArrayList rows) {
		v.displayItems = rows;
	}

	public static PageListView getListView(WeShopShopHomeView v) {
		return v.listView;
	}

	public static ShopHomeItemAdapter getAdapter(WeShopShopHomeView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopShopHomeView v, ShopHomeItemAdapter adapter) {
		v.adapter = adapter;
	}

	public static ShopHomeResult.ShopInfo getShopInfo(WeShopShopHomeView v) {
		// Needs bind to have stored home first.
		return v.home.shopInfo;
	}
}
