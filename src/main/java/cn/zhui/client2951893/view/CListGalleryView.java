/*
 * Shows a list module as a swipe gallery that loads a page at a time. `bind` creates the loading
 * dialog, wires the item click listener and two activity callbacks, shows the dialog and runs
 * `loadTask` on a new thread. The task and callbacks then read and write this view's paging state
 * through the static accessors: page, page count, the loading and refresh flags, and the item
 * lists. `postUpdate` hands UI work to `handler`. `onLoaded` installs the selection listener once,
 * and `nextPage` advances the page and appends a placeholder.
 */
package cn.zhui.client2951893.view;

import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryLoadedCallback;
import unnamed.GalleryRefreshListener;
import unnamed.GallerySelectionListener2;
import unnamed.GalleryUpdateTask;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.PlaceholderItem;
import unnamed.PlaceholderSection;
import unnamed.ResultInfo;

/**
 * A list module as a swipe gallery, a page at a time: a tap runs the item's default action, and
 * reaching the last item loads the next page.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Created when the view is constructed, so `postUpdate` runs its task on that thread's looper.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem action;
	private String extras = "";
	private PageInfo pageData;
	/**
	 * Raw lists filled by the load and update classes; `nextPage` appends its placeholder to
	 * `items` when it has entries, otherwise to `listItems`.
	 */
	private final ArrayList items = new ArrayList();
	private final ArrayList listItems = new ArrayList();
	private final Gallery gallery;
	private final TextView titleView;
	private final TextView emptyView;
	/**
	 * One Runnable, run on a fresh thread by each `bind`.
	 */
	private final Runnable loadTask = new GalleryLoadTask(this);
	private LoadingDialog loadingDialog;
	/**
	 * Both start at 1; `setPageData` replaces the count with the page's paging total.
	 */
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	private boolean refresh = true;
	private boolean firstLoad = true;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clistgallery, this);
		gallery = (Gallery) findViewById(R.id.gallery);
		titleView = (TextView) findViewById(R.id.gallery_title);
		emptyView = (TextView) findViewById(R.id.errortext);
		// The gallery hides and `emptyView` shows whenever the adapter has no items.
		gallery.setEmptyView(emptyView);
	}

	/** Shows the item's gallery, loading its first page. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		action = item;
		loadingDialog = LoadingDialog.create(activity);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		activity.addCallback(new GalleryLoadedCallback(this));
		activity.addCallback(new GalleryRefreshListener(this));
		// The dialog shows before the load thread starts.
		loadingDialog.show();
		new Thread(loadTask).start();
	}

	/** The text that shows while the gallery has no items. */
	public void showEmpty(String title) {
		emptyView.setText(title);
	}

	public static void applyTitle(CListGalleryView v, String title) {
		v.titleView.setText(title);
	}

	/** A page that failed: the server's message. */
	public void showResult(BaseActivity activity, ResultInfo result) {
		// Clearing the flag lets a later load start again.
		loading = false;
		ActionLauncher.showFailure(activity, result);
	}

	/** The first page is shown: from now on, reaching its last item loads the next page. */
	public static void onLoaded(CListGalleryView v) {
		// The null check installs the listener only once, with the PageInfo current at that
		// moment; later pages keep it.
		if (v.gallery.getOnItemSelectedListener() == null) {
			v.gallery.setOnItemSelectedListener(new GallerySelectionListener2(v, v.pageData));
		}
	}

	public static void postUpdate(CListGalleryView v) {
		v.handler.post(new GalleryUpdateTask(v));
	}

	/** The next page is on its way: a placeholder stands at the end until it comes. */
	public static void nextPage(CListGalleryView v) {
		// E.g. page 1 becomes 2 before the next load. The gallery's adapter must already be set,
		// since it is cast and notified right after.
		v.page++;
		if (v.items.size() > 0) {
			v.items.add(new PlaceholderItem());
		} else {
			v.listItems.add(new PlaceholderSection());
		}
		((BaseAdapter) v.gallery.getAdapter()).notifyDataSetChanged();
	}

	public static BaseActivity getActivity(CListGalleryView v) {
		return v.activity;
	}

	public static PageInfo getPageData(CListGalleryView v) {
		return v.pageData;
	}

	public static void setPageData(CListGalleryView v, PageInfo data) {
		v.pageData = data;
		// The page count comes from the paging total of each page that is set.
		v.pageCount = data.paging.total;
	}

	public static ActionItem getAction(CListGalleryView v) {
		return v.action;
	}

	public static String getExtras(CListGalleryView v) {
		return v.extras;
	}

	public static int getPage(CListGalleryView v) {
		return v.page;
	}

	public static int getPageCount(CListGalleryView v) {
		return v.pageCount;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static void setLoading(CListGalleryView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isRefresh(CListGalleryView v) {
		return v.refresh;
	}

	public static void setRefresh(CListGalleryView v, boolean refresh) {
		v.refresh = refresh;
	}

	public static void setFirstLoad(CListGalleryView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	public static ArrayList getItems(CListGalleryView v) {
		return v.items;
	}

	public static ArrayList getListItems(CListGalleryView v) {
		return v.listItems;
	}

	public static Gallery getGallery(CListGalleryView v) {
		return v.gallery;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadTask(CListGalleryView v) {
		return v.loadTask;
	}
}
