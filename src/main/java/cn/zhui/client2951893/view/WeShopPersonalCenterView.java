/*
 * Shows a user's page. setData fills in the profile header and opens the products tab. Each tab's
 * list is then loaded on a new thread by a task object, and these tasks reach this view's page
 * numbers, lists, adapters and results through the static accessors. load and startRefresh show
 * the progress dialog, and onScroll asks for the next page only while the dialog is not showing.
 * The follow button starts followTask, or a CountdownCheckTask when the profile is already
 * followed, and followTask posts its result back through the handler.
 */
package cn.zhui.client2951893.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.PageListView;
import cn.zhui.client2951893.component.PullScrollView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.CheckResult;
import unnamed.CountdownCheckTask;
import unnamed.DensityUtils;
import unnamed.DrawerTouchListener;
import unnamed.ItemPair;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterPageTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.ProductGridAdapter;
import unnamed.ProductInfo;
import unnamed.ShopItemAdapter;

/**
 * A user's home page: the profile with fans and follows and the follow button, and two tabs, the
 * user's products in a grid and the user's shops and posts. Each list loads page by page as it is
 * scrolled to its end; pulling the page down reloads the list shown.
 */
public class WeShopPersonalCenterView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private LoadResult.Profile profile;
	/**
	 * Bound to the constructing thread, so runnables posted to it from worker threads run on the
	 * UI thread.
	 */
	private final Handler handler = new Handler();
	private Dialog progressDialog;
	private final PullScrollView scrollView;
	private final View headerLayout;
	private final View refreshIndicator;
	private final PageListView listView;
	private final View emptyView;
	private final TextView fansText;
	private final TextView followText;
	private final ImageView followIcon;
	/**
	 * Fades the follow icon from 0.2 to full opacity over 600 ms after a successful follow.
	 */
	private final Animation followAnimation = new AlphaAnimation(0.2f, 1f);
	private final TextView[] tabs = new TextView[2];
	/**
	 * 0 for products and 1 for shops; it picks the task that load and startRefresh start.
	 */
	private int tab;
	private boolean reloadOnReturn;
	/**
	 * False for a tab switch or the next page, true for a pull refresh; the tasks can read it
	 * through isRefreshing.
	 */
	private boolean refreshing;
	private ArrayList products = new ArrayList();
	/**
	 * The product grid's rows, two products each, rebuilt by groupProducts.
	 */
	private ArrayList groupedProducts = new ArrayList();
	private ProductGridAdapter productAdapter;
	/**
	 * The product page to ask for, counted from 1; the page count is stored later through
	 * setProductPageCount.
	 */
	private int productPage = 1;
	private int productPageCount = 1;
	private LoadResult productResult;
	private ArrayList shopItems = new ArrayList();
	private ShopItemAdapter shopAdapter;
	/**
	 * The shops tab's page to ask for, counted from 1, kept the same way as the product pages.
	 */
	private int shopPage = 1;
	private int shopPageCount = 1;
	private LoadResult shopResult;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_personal_center, this);
		scrollView = (PullScrollView) findViewById(R.id.pc_scroll);
		headerLayout = findViewById(R.id.pc_header);
		refreshIndicator = findViewById(R.id.pc_refresh);
		listView = (PageListView) findViewById(R.id.pc_list);
		emptyView = findViewById(R.id.pc_empty);
		fansText = (TextView) findViewById(R.id.pc_fans);
		followText = (TextView) findViewById(R.id.pc_follow_text);
		followIcon = (ImageView) findViewById(R.id.pc_follow_icon);
		tabs[0] = (TextView) findViewById(R.id.pc_tab_products);
		tabs[1] = (TextView) findViewById(R.id.pc_tab_shops);
		followAnimation.setDuration(600);
		// Touches on the scroll view go to DrawerTouchListener, which is given this view.
		scrollView.setOnTouchListener(new DrawerTouchListener(this));
		listView.setOnScrollListener(this);
		for (int i = 0; i < tabs.length; i++) {
			// Copied into a final local so each tab's listener keeps its own index.
			final int index = i;
			tabs[i].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					showTab(index);
				}
			});
		}
		findViewById(R.id.pc_follow).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Both tasks run off the UI thread, and profile must already be set by setData
				// before the button is tapped.
				new Thread(profile.followed ? new CountdownCheckTask(WeShopPersonalCenterView.this) : followTask).start();
			}
		});
	}

	/** Shows the home that the first page gives, and loads its products. */
	public void setData(BaseActivity activity, ActionItem item, LoadResult homePage) {
		this.activity = activity;
		actionItem = item;
		profile = homePage.profile;
		// Created before showTab(0), because its load shows this dialog.
		progressDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(profile.user.name, null);
		activity.addActivityResultCallback(new ActivityResultHandler(this));
		((TextView) findViewById(R.id.pc_name)).setText(profile.user.name);
		((TextView) findViewById(R.id.pc_follows)).setText(activity.getString(R.string.personal_center_follows) + " " + profile.followCount);
		// 60 dp converted to pixels, used for both the image request and the view size; at a
		// density of 2 this is 120 px.
		int size = DensityUtils.dipToPx(activity, 60);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, profile.user.avatarUrl, size), (ImageView) findViewById(R.id.pc_avatar), size, size, null, 0);
		showFollow();
		showTab(0);
	}

	private void showFollow() {
		// The label depends on profile.followed, and the fans line is rebuilt from
		// profile.fansCount, so callers change the profile first and then call this.
		followText.setText(profile.followed ? getResources().getString(R.string.personal_center_p5_text4) : getResources().getString(R.string.personal_center_p1_text2) + "TA");
		fansText.setText(getResources().getString(R.string.personal_center_p5_text3) + " " + profile.fansCount);
	}

	/** Follows the user; the fans count grows by the new fan. */
	private final Runnable followTask = new Runnable() {
		public void run() {
			try {
				// Runs on the worker thread, and the result is applied on the UI thread through
				// the handler.
				final CheckResult result = ApiClient.addFollow(activity, profile.user.userId);
				handler.post(new Runnable() {
					public void run() {
						// On failure the profile stays as it was and the failure status is shown.
						if (!result.status.success) {
							ActionLauncher.showFailure(activity, result.status);
							return;
						}
						profile.followed = true;
						profile.fansCount++;
						profile.followId = result.followId;
						showFollow();
						followIcon.startAnimation(followAnimation);
					}
				});
			} catch (Exception e) {
				// An exception from the request is only printed, and the header stays as it was.
				e.printStackTrace();
			}
		}
	};

	/** Shows the tab's list from its first page. */
	private void showTab(int index) {
		tab = index;
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setBackgroundColor(getResources().getColor(i == index ? R.color.studioactivity : R.color.studiofocus));
		}
		// Set to false so the tasks see an ordinary load rather than a pull refresh.
		refreshing = false;
		products.clear();
		// Both pages go back to 1 whichever tab opens; products on page 3, for example, return to
		// page 1 when the shops tab is shown.
		productPage = shopPage = 1;
		load();
	}

	private void load() {
		progressDialog.show();
		// The products tab starts PersonalCenterLoadTask, and the shops tab starts
		// PersonalCenterPageTask.
		new Thread(tab == 0 ? new PersonalCenterLoadTask(this) : new PersonalCenterPageTask(this)).start();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loads more only when the list is longer than the screen, the last row is visible, the
		// list is not on its last page and no load is showing. For example, 10 rows with 6 visible
		// from row 4 pass the first two tests, since 4 + 6 = 10.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && !listView.lastPage && !progressDialog.isShowing()) {
			if (tab == 0) {
				// The page number is raised before loading, so the task asks for the following
				// page.
				productPage++;
			} else {
				shopPage++;
			}
			load();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** Reloads the tab's list from its first page in place. */
	public static void startRefresh(WeShopPersonalCenterView v) {
		// Unlike showTab, this keeps the product list and sets refreshing. The products tab uses
		// PersonalCenterRefreshTask, while the shops tab uses the same PersonalCenterPageTask as
		// an ordinary load.
		v.refreshIndicator.setVisibility(GONE);
		v.refreshing = true;
		v.productPage = v.shopPage = 1;
		v.progressDialog.show();
		new Thread(v.tab == 0 ? new PersonalCenterRefreshTask(v) : new PersonalCenterPageTask(v)).start();
	}

	/** Moves the header by dy. */
	public static void scrollHeader(WeShopPersonalCenterView v, int dy) {
		// The header's params are cast to LinearLayout.LayoutParams, so the header must sit in a
		// LinearLayout. A negative dy moves it up: a margin of 0 with dy -30 becomes -30.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.headerLayout.getLayoutParams();
		params.topMargin += dy;
		v.headerLayout.setLayoutParams(params);
	}

	/** The grid's rows, the products two by two, rebuilt in the list that the grid holds. */
	public static ArrayList groupProducts(WeShopPersonalCenterView v, ArrayList products) {
		// For example, 5 products give 3 pairs, and the right item of the last pair is null.
		ArrayList pairs = v.groupedProducts;
		pairs.clear();
		for (int i = 0; i < products.size(); i += 2) {
			ItemPair pair = new ItemPair(v);
			pair.leftItem = (ProductInfo) products.get(i);
			// With an odd count, the last pair's right item is left null.
			pair.rightItem = i + 1 < products.size() ? (ProductInfo) products.get(i + 1) : null;
			pairs.add(pair);
		}
		return pairs;
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopPersonalCenterView v) {
		return v.actionItem;
	}

	public static Handler getHandler(WeShopPersonalCenterView v) {
		return v.handler;
	}

	public static LoadResult.Profile getProfile(WeShopPersonalCenterView v) {
		return v.profile;
	}

	public static void setProfile(WeShopPersonalCenterView v, LoadResult.Profile profile) {
		v.profile = profile;
	}

	public static TextView getFansText(WeShopPersonalCenterView v) {
		return v.fansText;
	}

	public static TextView getFollowText(WeShopPersonalCenterView v) {
		return v.followText;
	}

	public static View getFollowIcon(WeShopPersonalCenterView v) {
		return v.followIcon;
	}

	public static Animation getFollowAnimation(WeShopPersonalCenterView v) {
		return v.followAnimation;
	}

	public static boolean isReloadOnReturn(WeShopPersonalCenterView v) {
		return v.reloadOnReturn;
	}

	public static void setReloadOnReturn(WeShopPersonalCenterView v, boolean reload) {
		v.reloadOnReturn = reload;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView v) {
		return v.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static Dialog getProgressDialog(WeShopPersonalCenterView v) {
		return v.progressDialog;
	}

	public static PageListView getListView(WeShopPersonalCenterView v) {
		return v.listView;
	}

	public static View getEmptyView(WeShopPersonalCenterView v) {
		return v.emptyView;
	}

	public static PullScrollView getScrollView(WeShopPersonalCenterView v) {
		return v.scrollView;
	}

	public static View getHeaderLayout(WeShopPersonalCenterView v) {
		return v.headerLayout;
	}

	public static View getRefreshIndicator(WeShopPersonalCenterView v) {
		return v.refreshIndicator;
	}

	public static int getScreenWidth(WeShopPersonalCenterView v) {
		// The display's width in pixels.
		return v.getResources().getDisplayMetrics().widthPixels;
	}

	public static ArrayList getProducts(WeShopPersonalCenterView v) {
		return v.products;
	}

	public static void setProducts(WeShopPersonalCenterView v, ArrayList products) {
		v.products = products;
	}

	public static ArrayList getGroupedProducts(WeShopPersonalCenterView v) {
		return v.groupedProducts;
	}

	public static void setGroupedProducts(WeShopPersonalCenterView v, ArrayList pairs) {
		v.groupedProducts = pairs;
	}

	public static ProductGridAdapter getProductAdapter(WeShopPersonalCenterView v) {
		return v.productAdapter;
	}

	public static void setProductAdapter(WeShopPersonalCenterView v, ProductGridAdapter adapter) {
		v.productAdapter = adapter;
	}

	public static int getProductPage(WeShopPersonalCenterView v) {
		return v.productPage;
	}

	public static void setProductPage(WeShopPersonalCenterView v, int page) {
		v.productPage = page;
	}

	/** A refresh reloads from the product page that it set back to the first. */
	public static int getRefreshPage(WeShopPersonalCenterView v) {
		return v.productPage;
	}

	public static int getProductPageCount(WeShopPersonalCenterView v) {
		return v.productPageCount;
	}

	public static void setProductPageCount(WeShopPersonalCenterView v, int count) {
		v.productPageCount = count;
	}

	public static void setProductResult(WeShopPersonalCenterView v, LoadResult result) {
		v.productResult = result;
	}

	public static ArrayList getShopItems(WeShopPersonalCenterView v) {
		return v.shopItems;
	}

	public static void setShopItems(WeShopPersonalCenterView v, ArrayList items) {
		v.shopItems = items;
	}

	public static ShopItemAdapter getShopAdapter(WeShopPersonalCenterView v) {
		return v.shopAdapter;
	}

	public static void setShopAdapter(WeShopPersonalCenterView v, ShopItemAdapter adapter) {
		v.shopAdapter = adapter;
	}

	public static int getShopPage(WeShopPersonalCenterView v) {
		return v.shopPage;
	}

	public static void setShopPage(WeShopPersonalCenterView v, int page) {
		v.shopPage = page;
	}

	public static int getShopPageCount(WeShopPersonalCenterView v) {
		return v.shopPageCount;
	}

	public static void setShopPageCount(WeShopPersonalCenterView v, int count) {
		v.shopPageCount = count;
	}

	public static void setShopResult(WeShopPersonalCenterView v, LoadResult result) {
		v.shopResult = result;
	}
}
