package cn.zhui.client2951893.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.DensityUtils;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicLoadMoreTask;
import unnamed.FriendDynamicRefreshTask;
import unnamed.FriendDynamicResponse;
import unnamed.FriendDynamicUpdateRunnable;

/**
 * The friends' feed: the entries of the users one follows. Pulling the list down past its top
 * loads it anew; reaching its end loads the next page until the last has come.
 */
public class WeShopFriendDynamicView extends LinearLayout implements AbsListView.OnScrollListener, View.OnTouchListener {
	private BaseActivity activity;
	private final Handler handler = new Handler();
	private final ListView listView;
	private final View header;
	private final Footer footer;
	private final ArrayList items = new ArrayList();
	private FriendDynamicAdapter adapter;
	private int pageIndex;
	private int nextPage;
	private int pageCount;
	private boolean loading;
	private float downY;

	/** The list's foot: it shows while a page loads, and knows when the last page has come. */
	public static final class Footer extends TextView {
		public boolean allLoaded;

		Footer(Context context) {
			super(context);
		}
	}

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_friend_dynamic, this);
		listView = (ListView) findViewById(R.id.fd_list);
		header = findViewById(R.id.fd_refreshing);
		footer = new Footer(context);
		footer.setText(R.string.loading);
		footer.setPadding(16, 16, 16, 16);
		footer.setVisibility(GONE);
		listView.addFooterView(footer, null, false);
		listView.setEmptyView(findViewById(R.id.fd_empty));
	}

	/** Shows the first page that the opener loaded. */
	public void bind(BaseActivity activity, FriendDynamicResponse response) {
		this.activity = activity;
		items.addAll(response.items);
		pageIndex = response.paging.pageIndex;
		nextPage = response.paging.nextPage;
		pageCount = response.paging.pageCount;
		footer.allLoaded = nextPage > pageCount;
		adapter = new FriendDynamicAdapter(this, activity, items);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(this);
	}

	/** A pull down from the list's top, longer than 80dp, loads the feed anew; without a network it only ends. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && !loading && event.getY() - downY > DensityUtils.dipToPx(activity, 80)
				&& (listView.getChildCount() == 0 || listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0)) {
			loading = true;
			header.setVisibility(VISIBLE);
			if (DensityUtils.isNetworkAvailable(activity)) {
				new Thread(new FriendDynamicRefreshTask(this)).start();
			} else {
				handler.post(new FriendDynamicUpdateRunnable(this));
			}
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!loading && !footer.allLoaded && items.size() > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			loading = true;
			footer.setVisibility(VISIBLE);
			new Thread(new FriendDynamicLoadMoreTask(this)).start();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** A refresh or a page has been shown: the list may load again. */
	public static void finishLoading(WeShopFriendDynamicView v) {
		v.loading = false;
		v.header.setVisibility(GONE);
		v.footer.setVisibility(GONE);
	}

	/** A page that did not come: the footer stays, and the next scroll to the end asks for it again. */
	public static void setLoading(WeShopFriendDynamicView v, boolean loading) {
		v.loading = loading;
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView v) {
		return v.activity;
	}

	public static int getNextPage(WeShopFriendDynamicView v) {
		return v.nextPage;
	}

	public static void setNextPage(WeShopFriendDynamicView v, int nextPage) {
		v.nextPage = nextPage;
	}

	public static void setPageIndex(WeShopFriendDynamicView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopFriendDynamicView v) {
		return v.pageCount;
	}

	public static Footer getFooter(WeShopFriendDynamicView v) {
		return v.footer;
	}

	public static Handler getHandler(WeShopFriendDynamicView v) {
		return v.handler;
	}

	public static ArrayList getItems(WeShopFriendDynamicView v) {
		return v.items;
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) {
		return v.adapter;
	}
}
