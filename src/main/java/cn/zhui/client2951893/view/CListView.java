/*
 * Shows a paged list of items through a ListView whose adapter reads the shared items list. bind
 * wires the adapter, scroll forwarding and a hidden progress footer, then either shows a page it
 * was given or starts loadTask on a new thread. prepareReload or prepareLoadMore sets loading and
 * shows the footer before a load, and showContent or loadFailed clears both afterwards. The static
 * accessors let the helper objects built with this view (adapter, scroll listener, load runnable)
 * read and change page, loading, reload and lastFirstVisible.
 */
package cn.zhui.client2951893.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ItemHolder;
import unnamed.ListAdapter2;
import unnamed.ListItem;
import unnamed.ListLoadRunnable;
import unnamed.ListOptions;
import unnamed.ListRequest;
import unnamed.ListScrollListener;
import unnamed.ProgressItemView;
import unnamed.ScrollListener;
import unnamed.TextItem;

/**
 * An item list, a page at a time: a row's tap shows its children, the end of the list or the
 * "more" row loads the next page, and an empty list says so.
 */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private ActionItem item;
	private ListView listView;
	private View emptyView;
	private ProgressItemView footerView;
	/**
	 * Shared with the adapter and, through getItems, with the helpers; showContent is the only
	 * method here that changes it.
	 */
	private ArrayList items = new ArrayList();
	private ListOptions listOptions = new ListOptions();
	private ListRequest request = new ListRequest();
	private ScrollListener scrollListener = new ListScrollListener(this);
	private Runnable loadTask = new ListLoadRunnable(this);
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no position has been recorded yet; prepareReload puts it back to -1.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	/**
	 * While true, the next showContent replaces the list instead of appending to it.
	 */
	private boolean reload = true;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist, this);
		listView = (ListView) findViewById(R.id.clist);
		emptyView = findViewById(R.id.empty);
	}

	/** Shows the first page that was loaded, or loads it. */
	public void bind(BaseActivity activity, ActionItem item, ItemHolder holder) {
		this.activity = activity;
		this.item = item;
		// Built per bind and added after the list view, so it sits under the list; it stays hidden
		// until a load starts.
		footerView = new ProgressItemView(activity, activity);
		footerView.setVisibility(GONE);
		addView(footerView);
		listView.setAdapter(new ListAdapter2(this, activity, listOptions, items));
		listView.setOnScrollListener(this);
		// With a page already loaded, no request is made; otherwise the loading state and footer
		// are set before the thread starts.
		if (holder != null) {
			showContent(this, activity, holder);
		} else {
			prepareReload(this);
			new Thread(loadTask).start();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the three counts are passed on; the AbsListView argument is dropped.
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** A page: in place of the list on a reload, else after it, in place of its "more" row. */
	public static void showContent(CListView v, BaseActivity activity, ItemHolder content) {
		if (v.reload) {
			v.items.clear();
		}
		// Scans from the end so a removal never shifts an index still to be visited; for example
		// [A, B, T] with T a TextItem becomes [A, B] before the new page is added.
		for (int i = v.items.size() - 1; i >= 0; i--) {
			if (v.items.get(i) instanceof TextItem) {
				v.items.remove(i);
			}
		}
		v.items.addAll(content.items);
		v.pageCount = content.pageCount;
		v.loading = false;
		v.footerView.setVisibility(GONE);
		// Checked after the merge, so a load that adds nothing only counts as empty when no
		// earlier items remain.
		boolean empty = v.items.isEmpty();
		v.listView.setVisibility(empty ? GONE : VISIBLE);
		v.emptyView.setVisibility(empty ? VISIBLE : GONE);
		if (empty) {
			((TextView) v.findViewById(R.id.errortext)).setText(activity.getString(R.string.view_main_nodata));
		}
		// The adapter reads items directly, so it must be told after every change to that list.
		getListAdapter(v).notifyDataSetChanged();
	}

	/** A load failed: the list stays as it was. */
	public static void loadFailed(CListView v) {
		v.loading = false;
		v.footerView.setVisibility(GONE);
	}

	public static BaseActivity getActivity(CListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CListView v) {
		return v.item;
	}

	public static ArrayList getItems(CListView v) {
		return v.items;
	}

	public static ListView getListView(CListView v) {
		return v.listView;
	}

	public static ListOptions getListOptions(CListView v) {
		return v.listOptions;
	}

	/**
	 * The cast relies on bind having set a ListAdapter2; before bind this returns null.
	 */
	public static BaseAdapter getListAdapter(CListView v) {
		return (BaseAdapter) v.listView.getAdapter();
	}

	public static View getEmptyView(CListView v) {
		return v.emptyView;
	}

	public static View getFooterView(CListView v) {
		return v.footerView;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	public static void setLoading(CListView v, boolean loading) {
		v.loading = loading;
	}

	public static void setReload(CListView v, boolean reload) {
		v.reload = reload;
	}

	/** The next page, after the list. */
	public static void prepareLoadMore(CListView v) {
		// The page number goes up before the load runs, so the request asks for the next page (1
		// becomes 2).
		v.page++;
		v.loading = true;
		v.footerView.setVisibility(VISIBLE);
	}

	/** The first page again, in place of the list. */
	public static void prepareReload(CListView v) {
		// page is left as it is here; setPage is the method that sets it.
		v.loading = true;
		v.lastFirstVisible = -1;
		v.footerView.setVisibility(VISIBLE);
	}

	public static Runnable getLoadTask(CListView v) {
		return v.loadTask;
	}

	public static void setPage(CListView v, int page) {
		v.page = page;
	}

	public static int getPage(CListView v) {
		return v.page;
	}

	public static int getPageCount(CListView v) {
		return v.pageCount;
	}

	/**
	 * Moves the page only, without the loading flag or footer that prepareLoadMore also sets.
	 */
	public static void nextPage(CListView v) {
		v.page++;
	}

	public static int getLastFirstVisible(CListView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView v, int position) {
		v.lastFirstVisible = position;
	}

	public static ListRequest getRequest(CListView v) {
		return v.request;
	}
}
