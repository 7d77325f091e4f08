/*
 * Shows one chat and keeps the paging state that its helper classes share. setData stores the
 * opener's first page, wires scrolling, the send button and the detail panel, and registers two
 * activity callbacks. It then renders at once with HistoryRefreshRunnable. Later pages are loaded
 * by HistoryLoadTask, which getLoadTask hands out after setting the loading flag. onLoadSuccess
 * posts the same runnable back to the UI handler.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.DialogDismissListener2;
import unnamed.HistoryAdapter;
import unnamed.HistoryEmptyClickListener;
import unnamed.HistoryFinishListener;
import unnamed.HistoryHolder;
import unnamed.HistoryLoadTask;
import unnamed.HistoryRefreshRunnable;
import unnamed.HistoryResultListener;
import unnamed.HistoryScrollListener;
import unnamed.MessageInfo;

/**
 * A chat with one user (the action's "toUID="): the messages, oldest at the top, earlier pages
 * by scrolling to the top or tapping the "more" row, an input box to send, and the panel that
 * shows a message's linked item. Leaving the chat tells the opener to reload (60235).
 */
public class WeShopMessageHistroyListView extends FrameLayout {
	/**
	 * Public and null until other code sets it.
	 */
	public HistoryAdapter adapter;
	private BaseActivity activity;
	/**
	 * Wraps the action's parameters and is set in setData.
	 */
	private Params params;
	private MessageInfo response;
	private final ArrayList messages = new ArrayList();
	private final Handler handler = new Handler();
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final ListView listView;
	private final EditText input;
	private final View panel;
	/**
	 * Starts at 1 because the first page is the one that the opener loaded.
	 */
	private int page = 1;
	/**
	 * Stays 0 until a caller sets it through setMaxPage.
	 */
	private int maxPage;
	private boolean loading;
	private String cursor;
	private String lastTime;

	/** The parameters that name the chat. */
	public static final class Params {
		public final String query;

		Params(String query) {
			this.query = query;
		}
	}

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_message_history, this);
		listView = (ListView) findViewById(R.id.msg_list);
		input = (EditText) findViewById(R.id.msg_input);
		panel = findViewById(R.id.msg_panel);
	}

	/** Shows the first page that the opener loaded. */
	public void setData(BaseActivity activity, MessageInfo info, ActionItem item) {
		this.activity = activity;
		params = new Params(item.actionParam);
		response = info;
		listView.setOnScrollListener(new HistoryScrollListener(this));
		findViewById(R.id.msg_send).setOnClickListener(new HistoryHolder(this));
		panel.setOnClickListener(new HistoryEmptyClickListener(this));
		activity.addCallback(new HistoryResultListener(this));
		activity.addCallback(new HistoryFinishListener(this));
		// Runs now, on the calling thread, unlike onLoadSuccess, which posts the same runnable.
		new HistoryRefreshRunnable(this).run();
	}

	/**
	 * Returns the raw text, not trimmed.
	 */
	public String getMessage() {
		return input.getText().toString();
	}

	public void setMessage(String message) {
		input.setText(message);
	}

	public static void showMessage(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener2(v)).show();
	}

	/** A page came, on the loading thread: the list takes it on the UI thread. */
	public static void onLoadSuccess(WeShopMessageHistroyListView v) {
		v.handler.post(new HistoryRefreshRunnable(v));
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static Params getParams(WeShopMessageHistroyListView v) {
		return v.params;
	}

	public static MessageInfo getResponse(WeShopMessageHistroyListView v) {
		return v.response;
	}

	public static void setResponse(WeShopMessageHistroyListView v, MessageInfo response) {
		v.response = response;
	}

	public static int getPage(WeShopMessageHistroyListView v) {
		return v.page;
	}

	public static void incrementPage(WeShopMessageHistroyListView v) {
		v.page++;
	}

	public static void setPage(WeShopMessageHistroyListView v, int page) {
		v.page = page;
	}

	public static int getMaxPage(WeShopMessageHistroyListView v) {
		return v.maxPage;
	}

	public static void setMaxPage(WeShopMessageHistroyListView v, int maxPage) {
		v.maxPage = maxPage;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	/** The load of the next page, which starts now: the list is loading from here on. */
	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		// The flag is set even if the task is never run, and it stays true until
		// setLoading(false).
		v.loading = true;
		return new HistoryLoadTask(v);
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static String getServerTime(WeShopMessageHistroyListView v) {
		// Needs setData first, since response is null until then.
		return v.response.serverTime;
	}

	public static void setCursor(WeShopMessageHistroyListView v, String cursor) {
		v.cursor = cursor;
	}

	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	/**
	 * Returns the view itself, so callers reach the input through getMessage and setMessage.
	 */
	public static WeShopMessageHistroyListView getInputBox(WeShopMessageHistroyListView v) {
		return v;
	}

	/** The items that the chat's messages link to. */
	public static ArrayList getDetailItems(WeShopMessageHistroyListView v) {
		// Needs setData first, like getServerTime.
		return v.response.details;
	}

	public static ImageView getDetailImage(WeShopMessageHistroyListView v) {
		// Looked up on each call, as are the other detail views below.
		return (ImageView) v.findViewById(R.id.msg_detail_image);
	}

	public static TextView getDetailTitle(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.msg_detail_title);
	}

	public static TextView getDetailStatus(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.msg_detail_status);
	}

	public static View getDetailPanel(WeShopMessageHistroyListView v) {
		return v.panel;
	}

	public static View getCloseButton(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.msg_detail_close);
	}

	public static View getArrowView(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.msg_arrow);
	}
}
