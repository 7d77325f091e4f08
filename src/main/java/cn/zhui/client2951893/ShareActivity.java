/*
 * Lists three share ways and hands taps to ShareItemClickListener. onCreate reads the ActionItem
 * and the Title, ImageURL and Description extras, then builds a vertical layout with a header that
 * holds the title above a list of ShareItems typed 1 to 3. The static accessors let code that
 * holds this screen read and set its items, loading dialog, sharing flag, share result and
 * main-thread handler, and showMessage puts up an alert whose OK goes to ShareEmptyDialogListener.
 */
package cn.zhui.client2951893;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareEmptyDialogListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * The ways to share an article or product (extras ActionItem, Title, ImageURL, Description); a
 * tap asks the server for that way's share form.
 */
public class ShareActivity extends Activity {
	/**
	 * Created with the activity on the main thread, so runnables posted to it run there.
	 */
	private final Handler handler = new Handler();
	private final List<ShareItem> shareItems = new ArrayList<ShareItem>();
	private ActionItem actionItem;
	private String title;
	private String imageUrl;
	private String description;
	private LoadingDialog loadingDialog;
	private ActionData shareResult;
	/**
	 * Set and read only through setSharing and isSharing.
	 */
	private boolean sharing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Missing string extras become empty strings, so the header and the accessors never give
		// null for these three.
		title = extra("Title");
		imageUrl = extra("ImageURL");
		description = extra("Description");
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		// The type numbers 1 to 3 tell the ways apart; the application's WeChat field is noted for
		// types 1 and 2.
		shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView header = new TextView(this);
		header.setText(getString(R.string.share_title, title));
		// setPadding takes pixels, so the space varies with screen density.
		header.setPadding(24, 24, 24, 24);
		layout.addView(header);
		ListView list = new ListView(this);
		list.setAdapter(new ShareItemAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		layout.addView(list);
		setContentView(layout);
	}

	private String extra(String name) {
		String value = getIntent().getStringExtra(name);
		return value != null ? value : "";
	}

	public static void showMessage(ShareActivity a, Context context, String message) {
		// The dialog is built on the given context, which need not be this screen; the screen
		// itself goes only to the OK listener.
		new AlertDialog.Builder(context).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new ShareEmptyDialogListener(a)).show();
	}

	public static List shareItemsOf(ShareActivity a) {
		return a.shareItems;
	}

	public static void setLoadingDialog(ShareActivity a, LoadingDialog dialog) {
		a.loadingDialog = dialog;
	}

	public static LoadingDialog loadingDialogOf(ShareActivity a) {
		return a.loadingDialog;
	}

	public static boolean isSharing(ShareActivity a) {
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean sharing) {
		a.sharing = sharing;
	}

	public static ActionItem actionItemOf(ShareActivity a) {
		return a.actionItem;
	}

	public static String titleOf(ShareActivity a) {
		return a.title;
	}

	public static String imageUrlOf(ShareActivity a) {
		return a.imageUrl;
	}

	public static String descriptionOf(ShareActivity a) {
		return a.description;
	}

	public static void setShareResult(ShareActivity a, ActionData result) {
		a.shareResult = result;
	}

	public static ActionData shareResultOf(ShareActivity a) {
		return a.shareResult;
	}

	public static Handler handlerOf(ShareActivity a) {
		return a.handler;
	}
}
