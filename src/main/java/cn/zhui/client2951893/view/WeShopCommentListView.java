package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.PageListView;
import unnamed.ActionItem;
import unnamed.CommentAdapter;
import unnamed.CommentResult;
import unnamed.DensityUtils;
import unnamed.DismissClickListener2;
import unnamed.ListOptions;
import unnamed.LoadCommentsTask;
import unnamed.LoadingDialog;
import unnamed.RefreshCommentsTask;
import unnamed.ShowCommentsTask;
import unnamed.SubmitCommentTask;

/**
 * All comments of an item or a shop, page by page as the list is scrolled to its end; pulling the
 * list down from its top loads the first page again. Under the list a comment is written, or a
 * reply to the comment whose reply button was tapped.
 */
public class WeShopCommentListView extends LinearLayout implements AbsListView.OnScrollListener, View.OnTouchListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private CommentResult result;
	private final ArrayList comments = new ArrayList();
	private CommentAdapter adapter;
	private final ListOptions options = new ListOptions();
	private final PageListView listView;
	private final EditText input;
	private Dialog dialog;
	private final Handler handler = new Handler();
	/** The header icon that ViewOwner's tasks set, which nothing in the app starts. */
	private ImageView icon;
	private boolean iconOn;
	private int currentPage = 1;
	private int pageCount = 1;
	private boolean loading;
	private String replyPrefix;
	private long replyCommentId;
	private long replyUid;
	private float pullStart = -1;

	public WeShopCommentListView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_comment_list, this);
		listView = (PageListView) findViewById(R.id.comment_list);
		input = (EditText) findViewById(R.id.comment_input);
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(this);
		findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new Thread(new SubmitCommentTask(WeShopCommentListView.this)).start();
			}
		});
	}

	/** Shows the first page, that the list opened with. */
	public void setData(BaseActivity activity, ActionItem item, CommentResult first) {
		this.activity = activity;
		actionItem = item;
		result = first;
		dialog = LoadingDialog.create(activity);
		pageCount = first.pageInfo.pageCount;
		listView.lastPage = pageCount <= 1;
		showComments(this);
	}

	/** The end of the list shows: the next page loads. */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && !listView.lastPage && !loading) {
			loading = true;
			currentPage++;
			new Thread(new LoadCommentsTask(this)).start();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** A drag down by 80dp that starts at the list's top reloads the first page. */
	public boolean onTouch(View view, MotionEvent event) {
		boolean atTop = listView.getFirstVisiblePosition() == 0 && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= 0);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE && pullStart < 0) {
			// a row's button may take the down; the drag then comes as moves
			pullStart = atTop ? event.getY() : -1;
		} else if (action == MotionEvent.ACTION_UP) {
			if (pullStart >= 0 && event.getY() - pullStart > DensityUtils.dipToPx(activity, 80) && !loading) {
				currentPage = 1;
				listView.lastPage = pageCount <= 1;
				new Thread(new RefreshCommentsTask(this)).start();
			}
			pullStart = -1;
		}
		return false;
	}

	/** Shows the message in an alert. */
	public static void showMessage(WeShopCommentListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DismissClickListener2(v)).show();
	}

	public static void setResult(WeShopCommentListView v, CommentResult result) {
		v.result = result;
	}

	public static void setCurrentPage(WeShopCommentListView v, int page) {
		v.currentPage = page;
	}

	public static void setReplyPrefix(WeShopCommentListView v, String replyPrefix) {
		v.replyPrefix = replyPrefix;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long replyCommentId) {
		v.replyCommentId = replyCommentId;
	}

	public static void setAdapter(WeShopCommentListView v, CommentAdapter adapter) {
		v.adapter = adapter;
	}

	public static void setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
	}

	public static void setPageCount(WeShopCommentListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static void setReplyUid(WeShopCommentListView v, long replyUid) {
		v.replyUid = replyUid;
	}

	public static boolean isIconOn(WeShopCommentListView v) {
		return v.iconOn;
	}

	public static ActionItem getActionItem(WeShopCommentListView v) {
		return v.actionItem;
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static int getCurrentPage(WeShopCommentListView v) {
		return v.currentPage;
	}

	public static int getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static PageListView getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static ArrayList getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentAdapter getAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static Dialog getDialog(WeShopCommentListView v) {
		return v.dialog;
	}

	public static ImageView getIcon(WeShopCommentListView v) {
		return v.icon;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static String getReplyPrefix(WeShopCommentListView v) {
		return v.replyPrefix;
	}

	public static EditText getInput(WeShopCommentListView v) {
		return v.input;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	public static long getReplyUid(WeShopCommentListView v) {
		return v.replyUid;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static CommentResult getResult(WeShopCommentListView v) {
		return v.result;
	}

	/** Shows the page of the result on the UI thread. */
	public static void showComments(WeShopCommentListView v) {
		v.handler.post(new ShowCommentsTask(v));
	}

	/** The first page replaces the rows shown; later pages follow them. */
	public static boolean isFirstPage(WeShopCommentListView v) {
		return v.currentPage == 1;
	}

	public static ListOptions getOptions(WeShopCommentListView v) {
		return v.options;
	}
}
