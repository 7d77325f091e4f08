package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DataRefreshCallback;
import unnamed.DataUpdateTask;
import unnamed.DensityUtils;
import unnamed.HtmlLoadTask;
import unnamed.ItemDialogListener;
import unnamed.ItemHighlightListener;
import unnamed.ListGridTabAdapter;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;
import unnamed.NoopTouchListener;
import unnamed.PageInfo;
import unnamed.ReloadCallback;
import unnamed.ResultInfo;

/**
 * A list module as a grid of square pictures, a page at a time, with the module's tabs beside it:
 * a cell opens what is below it, a tab shows its own grid, and the end of the grid loads the next
 * page.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private String extraParams = "";
	private PageInfo pageInfo;
	private final ArrayList mapItems = new ArrayList();
	private final ArrayList listItems = new ArrayList();
	private ArrayList actionItems = new ArrayList();
	private final ListView tabList;
	private final GridView gridView;
	private final int imageSize;
	private final Handler handler = new Handler();
	private final Runnable loadRunnable = new HtmlLoadTask(this);
	private LoadingDialog loadingDialog;
	private int pageIndex = 1;
	private int pageCount = 1;
	private int lastPosition = -1;
	private int selectedPosition = -1;
	/** The next page takes the place of the items shown instead of following them. */
	private boolean refresh = true;
	/** A page is on its way. */
	private boolean busy;
	private boolean loaded;

	public CListGridView(Context context) {
		super(context);
		inflate(context, R.layout.clistgrid, this);
		tabList = (ListView) findViewById(R.id.grid_tabs);
		gridView = (GridView) findViewById(R.id.grid);
		imageSize = getResources().getDisplayMetrics().widthPixels / 4 - DensityUtils.dipToPx(context, 4);
		gridView.setColumnWidth(imageSize);
	}

	/** Shows the item's grid, loading its first page. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		loadingDialog = LoadingDialog.create(activity);
		gridView.setOnItemSelectedListener(new ItemHighlightListener(this));
		gridView.setOnScrollListener(new LoadMoreScrollListener(this));
		gridView.setOnTouchListener(new NoopTouchListener(this));
		activity.addCallback(new DataRefreshCallback(this));
		activity.addCallback(new ReloadCallback(this));
		reload(this);
	}

	/** The module's tabs, the current one marked. */
	public void showActionItems(ArrayList items) {
		actionItems = items;
		tabList.setAdapter(tabAdapter(items));
		tabList.setVisibility(items.isEmpty() ? GONE : VISIBLE);
	}

	protected BaseAdapter tabAdapter(ArrayList items) {
		return new ListGridTabAdapter(this, items);
	}

	/** Shows the page that came, on the UI thread. */
	protected Runnable updateTask() {
		return new DataUpdateTask(this);
	}

	/** A page that failed: its message over the actions it offers, Retry unless the server says not, and Cancel. */
	public void showResult(BaseActivity activity, ResultInfo result) {
		loadingDialog.dismiss();
		busy = false;
		CharSequence[] titles = ActionLauncher.actionRows(activity, result);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(titles, new ItemDialogListener(this, result, activity, titles)).show();
	}

	/** Posts the page that came to the UI thread. */
	public static void showContent(CListGridView v) {
		v.handler.post(v.updateTask());
	}

	/** Page 1 of the grid's action again, in place of the items shown. */
	public static void reload(CListGridView v) {
		v.pageIndex = 1;
		v.refresh = true;
		v.lastPosition = -1;
		v.loadingDialog.show();
		new Thread(v.loadRunnable).start();
	}

	/** The tab's action becomes the grid's, and its tab is marked; reload shows it. */
	public static void selectItem(CListGridView v, ActionItem item) {
		v.actionItem = item;
		for (int i = 0; i < v.tabList.getCount(); i++) {
			if (v.tabList.getItemAtPosition(i) == item) {
				v.selectedPosition = i;
			}
		}
	}

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	public static PageInfo getPageInfo(CListGridView v) {
		return v.pageInfo;
	}

	public static void setResult(CListGridView v, PageInfo info) {
		v.pageInfo = info;
		v.pageCount = info.paging.total;
	}

	public static ArrayList getMapItems(CListGridView v) {
		return v.mapItems;
	}

	public static ArrayList getListItems(CListGridView v) {
		return v.listItems;
	}

	public static void setItems(CListGridView v, ArrayList actionItems) {
		v.actionItems = actionItems;
	}

	public static boolean isRefresh(CListGridView v) {
		return v.refresh;
	}

	/** Whether the next page replaces the items shown. */
	public static void setLoading(CListGridView v, boolean refresh) {
		v.refresh = refresh;
	}

	/** Whether a page is on its way. */
	public static boolean isLoading(CListGridView v) {
		return v.busy;
	}

	public static void setBusy(CListGridView v, boolean busy) {
		v.busy = busy;
	}

	public static void setLoaded(CListGridView v, boolean loaded) {
		v.loaded = loaded;
	}

	public static int getPageIndex(CListGridView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(CListGridView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(CListGridView v) {
		return v.pageCount;
	}

	/** The next page. */
	public static void prepareLoad(CListGridView v) {
		v.pageIndex++;
	}

	public static int getLastPosition(CListGridView v) {
		return v.lastPosition;
	}

	public static void setLastPosition(CListGridView v, int position) {
		v.lastPosition = position;
	}

	public static GridView getGridView(CListGridView v) {
		return v.gridView;
	}

	public static LoadingDialog getLoadingDialog(CListGridView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridView v) {
		return v.loadRunnable;
	}

	public static Handler getHandler(CListGridView v) {
		return v.handler;
	}

	public static ActionItem getActionItem(CListGridView v) {
		return v.actionItem;
	}

	public static String getExtraParams(CListGridView v) {
		return v.extraParams;
	}

	public static int getImageSize(CListGridView v) {
		return v.imageSize;
	}

	public static int getSelectedPosition(CListGridView v) {
		return v.selectedPosition;
	}
}
