/*
 * Shows the inbox and keeps the paging state that its helper classes share. The constructor
 * registers for activity results and starts LastLoadTask on a new thread at once. Scroll events
 * are handed to LastListScrollListener. When a page arrives, onLoadSuccess records the page count,
 * clears the loading flag and posts MessageListRefresher to the UI handler. Several accessors are
 * aliases: getMessageResult equals getResponse, getMessageList equals getMessages, getPageIndex
 * equals getPage, and getLoadingView equals getFooter.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.DismissMessageDialogListener;
import unnamed.LastActivityResultListener;
import unnamed.LastListScrollListener;
import unnamed.LastLoadTask;
import unnamed.ListOptions;
import unnamed.MessageLastAdapter;
import unnamed.MessageLastResponse;
import unnamed.MessageListRefresher;
import unnamed.ProgressItemView;
import unnamed.ScrollListener;

/**
 * The inbox: the user's conversations, the latest first, with their unread counts, a page at a
 * time as the list reaches its end. A row opens its chat; a chat that closes with 60235 reloads
 * the inbox.
 */
public class WeShopMessageLastListView extends FrameLayout implements AbsListView.OnScrollListener {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final ListView listView;
	private final ProgressItemView footer;
	/**
	 * Built in the field initializer, so it exists before the constructor attaches this view as
	 * the list's scroll listener.
	 */
	private final ScrollListener scrollListener = new LastListScrollListener(this);
	private final ArrayList messages = new ArrayList();
	private final ListOptions listOptions = new ListOptions();
	/**
	 * Parses the server's full timestamps; displayFormat then shows them without the year and
	 * seconds.
	 */
	private final DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final DateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");
	private MessageLastAdapter adapter;
	private MessageLastResponse response;
	/**
	 * Page 1 is the first one loaded; maxPage stays 0 until the first page arrives.
	 */
	private int page = 1;
	private int maxPage;
	private boolean loading;

	/** Starts loading the first page. */
	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_message_last, this);
		listView = (ListView) findViewById(R.id.msg_last_list);
		footer = new ProgressItemView(activity, activity);
		listView.addFooterView(footer, null, false);
		listView.setOnScrollListener(this);
		// Registered before the load starts so that a chat closing with 60235 reaches this view.
		activity.addActivityResultCallback(new LastActivityResultListener(this));
		// response stays null until this task stores one, so the accessors that read it need a
		// page to have come.
		new Thread(new LastLoadTask(this)).start();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static void showMessage(WeShopMessageLastListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DismissMessageDialogListener(v)).show();
	}

	/** A page came, on the loading thread: its page count is kept, and the list takes it on the UI thread. */
	public static void onLoadSuccess(WeShopMessageLastListView v) {
		// Needs response to be set first, or this throws. loading is cleared before the refresh is
		// posted, so a scroll can ask for the next page while the refresh still waits on the
		// queue.
		v.maxPage = v.response.pageCount;
		v.loading = false;
		v.handler.post(new MessageListRefresher(v));
	}

	public static BaseActivity getActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static MessageLastResponse getResponse(WeShopMessageLastListView v) {
		return v.response;
	}

	public static void setResponse(WeShopMessageLastListView v, MessageLastResponse response) {
		v.response = response;
	}

	public static MessageLastResponse getMessageResult(WeShopMessageLastListView v) {
		return v.response;
	}

	public static ArrayList getMessages(WeShopMessageLastListView v) {
		return v.messages;
	}

	public static ArrayList getMessageList(WeShopMessageLastListView v) {
		return v.messages;
	}

	public static int getPage(WeShopMessageLastListView v) {
		return v.page;
	}

	public static int getPageIndex(WeShopMessageLastListView v) {
		return v.page;
	}

	public static void setPage(WeShopMessageLastListView v, int page) {
		v.page = page;
	}

	public static void incrementPage(WeShopMessageLastListView v) {
		v.page++;
	}

	public static int getMaxPage(WeShopMessageLastListView v) {
		return v.maxPage;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	public static Handler getHandler(WeShopMessageLastListView v) {
		return v.handler;
	}

	/**
	 * Unlike the chat view's getLoadTask, this does not set loading; the caller must set it.
	 */
	public static Runnable getLoadTask(WeShopMessageLastListView v) {
		return new LastLoadTask(v);
	}

	public static MessageLastAdapter getAdapter(WeShopMessageLastListView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView v, MessageLastAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	/** The footer shows while a page loads; the same view is hidden when it has come. */
	public static View getFooter(WeShopMessageLastListView v) {
		return v.footer;
	}

	public static View getLoadingView(WeShopMessageLastListView v) {
		return v.footer;
	}

	public static ListOptions getListOptions(WeShopMessageLastListView v) {
		return v.listOptions;
	}

	public static DateFormat getParseFormat(WeShopMessageLastListView v) {
		return v.parseFormat;
	}

	public static DateFormat getDisplayFormat(WeShopMessageLastListView v) {
		return v.displayFormat;
	}
}
