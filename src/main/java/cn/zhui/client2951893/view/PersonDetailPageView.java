package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ChangeCallback;
import unnamed.ContentPageInfo;
import unnamed.PageActionClient;
import unnamed.PersonActionDialogListener;
import unnamed.ResultInfo;
import unnamed.UrlBuilder;

/**
 * A person's page (pageType 301): the profile and its lists in HTML, whose links open the page's
 * actions. Shown again after another screen, it loads itself anew; a failed load offers the
 * reply's actions, a retry and cancel.
 */
public class PersonDetailPageView extends FrameLayout implements ChangeCallback {
	private BaseActivity activity;
	private ActionItem item;
	private PageActionClient client;
	private final Handler handler = new Handler();
	private final WebView webView;

	/** Loads the page again, then shows it or the failure. */
	private final Runnable loadTask = new Runnable() {
		public void run() {
			ContentPageInfo page = null;
			try {
				page = ApiClient.fetchHtmlPageInfo(activity, item.zid, item.actionId, "", item.actionParam, 1, 0, "", "", 200, item, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ContentPageInfo loaded = page;
			handler.post(new Runnable() {
				public void run() {
					if (loaded != null && loaded.result.success) {
						show(loaded);
					} else {
						showError(loaded != null ? loaded.result : null);
					}
				}
			});
		}
	};

	public PersonDetailPageView(Context context) {
		super(context);
		webView = new WebView(context);
		addView(webView);
	}

	public void init(BaseActivity activity, ActionItem item, ContentPageInfo info) {
		this.activity = activity;
		this.item = item;
		client = new PageActionClient(activity, info);
		webView.setWebViewClient(client);
		activity.addCallback(this);
		show(info);
	}

	@Override
	public void onChange() {
		new Thread(loadTask).start();
	}

	private void show(ContentPageInfo info) {
		client.info = info;
		activity.updateContent(info);
		webView.loadDataWithBaseURL(UrlBuilder.baseUrl(activity, "/"), info.content, "text/html", "utf-8", null);
	}

	/** The reply's actions, then retry unless the reply forbids it, then cancel. */
	private void showError(ResultInfo status) {
		if (status == null) {
			status = new ResultInfo(null);
			status.message = activity.getString(R.string.load_error);
		}
		CharSequence[] items = ActionLauncher.actionRows(activity, status);
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new PersonActionDialogListener(this, status, activity, items)).show();
	}

	public static Runnable getLoadTask(PersonDetailPageView v) {
		return v.loadTask;
	}
}
