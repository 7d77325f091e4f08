/*
 * Shows the user's orders, page by page, and keeps the state that its helper classes share. bind
 * adds the progress footer, wires scrolling to MyOrderScrollListener, registers for activity
 * results and hands the first page to MyOrderViewDelegate. showOrder restarts from page 1 with a
 * new result. onOrdersLoaded posts the list refresh and then a step that redraws the list and
 * chooses between the list and the empty view. The helpers read and change the page, the loading
 * flag and the adapter through the static accessors.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActivityResultCallback;
import unnamed.DialogDismissListener4;
import unnamed.ListOptions;
import unnamed.MyOrder;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderHomeClickListener2;
import unnamed.MyOrderLoader;
import unnamed.MyOrderResultListener;
import unnamed.MyOrderScrollListener;
import unnamed.MyOrderViewDelegate;
import unnamed.OrderListAdapter;
import unnamed.OrderListRefreshTask;
import unnamed.ProgressItemView;
import unnamed.ScrollListener;

/**
 * The user's orders, a page at a time: each row shows the shop, the first product, the status,
 * the total and the order's actions. The end of the list loads the next page; a child screen
 * that closes with 60235 reloads the list.
 */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private final Handler handler = new Handler();
	private final ListView listView;
	private final View emptyView;
	/**
	 * Created in bind; null before then.
	 */
	private ProgressItemView footerView;
	private final ArrayList orders = new ArrayList();
	private final ListOptions listOptions = new ListOptions();
	/**
	 * The loader and scroll listener are built in field initializers, so they exist before bind.
	 */
	private final MyOrderLoader loader = new MyOrderLoader(this);
	private final ScrollListener scrollListener = new MyOrderScrollListener(this);
	/**
	 * Kept so that getActionCallback can hand out the same callback that was registered.
	 */
	private ActivityResultCallback resultListener;
	private OrderListAdapter adapter;
	private MyOrder result;
	private int page = 1;
	/**
	 * -1 means that no position has been recorded yet.
	 */
	private int lastVisible = -1;
	private boolean loading;

	public WeShopMyOrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_my_order, this);
		listView = (ListView) findViewById(R.id.order_list);
		emptyView = findViewById(R.id.order_empty);
		findViewById(R.id.order_home).setOnClickListener(new MyOrderHomeClickListener(this));
		findViewById(R.id.order_empty_home).setOnClickListener(new MyOrderHomeClickListener2(this));
	}

	/** Shows the first page that the opener loaded. */
	public void bind(BaseActivity activity, MyOrder first) {
		this.activity = activity;
		footerView = new ProgressItemView(activity, activity);
		// Appended to this vertical layout below the list, not added as a list footer.
		addView(footerView);
		listView.setOnScrollListener(this);
		resultListener = new MyOrderResultListener(this);
		activity.addActivityResultCallback(resultListener);
		new MyOrderViewDelegate(this).bindOrder(first);
	}

	public void showOrder(MyOrder first) {
		result = first;
		// The page is reset so that the next page loaded after a reload is page 2.
		page = 1;
		onOrdersLoaded(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** A page came: the list takes it on the UI thread, and says so when it has no orders. */
	public static void onOrdersLoaded(final WeShopMyOrderView v) {
		// Both runnables go to one handler and run in order: the refresh task first, then the
		// empty check, which sees the orders after the task has run.
		v.handler.post(new OrderListRefreshTask(v));
		v.handler.post(new Runnable() {
			public void run() {
				if (v.adapter != null) {
					v.adapter.notifyDataSetChanged();
				}
				// With 0 orders the empty view shows and the list hides; with any order the
				// reverse happens.
				v.emptyView.setVisibility(v.orders.isEmpty() ? VISIBLE : GONE);
				v.listView.setVisibility(v.orders.isEmpty() ? GONE : VISIBLE);
			}
		});
	}

	public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener4(v)).show();
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static void setResult(WeShopMyOrderView v, MyOrder result) {
		v.result = result;
	}

	public static MyOrder getOrderResult(WeShopMyOrderView v) {
		return v.result;
	}

	public static int getPage(WeShopMyOrderView v) {
		return v.page;
	}

	public static void setPage(WeShopMyOrderView v, int page) {
		v.page = page;
	}

	public static void increasePage(WeShopMyOrderView v) {
		v.page++;
	}

	public static int getPageCount(WeShopMyOrderView v) {
		// Needs a result, which is null until a page has been stored.
		return v.result.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static int getLastVisible(WeShopMyOrderView v) {
		return v.lastVisible;
	}

	public static void setLastVisible(WeShopMyOrderView v, int first) {
		v.lastVisible = first;
	}

	/** The footer shows while a page loads; the same view is hidden when it has come. */
	public static View getFooterView(WeShopMyOrderView v) {
		return v.footerView;
	}

	public static View getLoadingView(WeShopMyOrderView v) {
		return v.footerView;
	}

	public static MyOrderLoader getLoader(WeShopMyOrderView v) {
		return v.loader;
	}

	public static ArrayList getOrders(WeShopMyOrderView v) {
		return v.orders;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListOptions getListOptions(WeShopMyOrderView v) {
		return v.listOptions;
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return v.listView;
	}

	public static Handler getUiHandler(WeShopMyOrderView v) {
		return v.handler;
	}

	/** An action done in place reloads the list, as a child screen's 60235 does. */
	public static ActivityResultCallback getActionCallback(WeShopMyOrderView v) {
		return v.resultListener;
	}
}
