/*
 * Loads friend dynamics on a background thread while a loading dialog is shown, and handles the
 * result on the UI thread. Building the task shows the dialog at once, and onPostExecute dismisses
 * it on every branch. A successful response either starts BaseActivity with the response and the
 * action's fields as extras, or builds a WeShopFriendDynamicView and adds it to the given
 * container, depending on the mode. A non-success status shows the server message. A missing
 * response shows the load-error string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.WeShopFriendDynamicView;

/**
 * 加载微友动态异步线程
 * 
 */
public final class FriendDynamicLoadTask extends AsyncTask<Void, Void, FriendDynamicResponse> {
	private Context context;
	/**
	 * Set by the background load and read in onPostExecute; it stays null when the request throws,
	 * which leads to the load-error branch.
	 */
	private FriendDynamicResponse result;
	/**
	 * A negative value embeds the view in the container. 0 starts the activity plainly, and 1
	 * starts it for a result with BaseActivity.REQUEST_PAGE. Any other positive value builds the
	 * intent but starts nothing.
	 */
	private int startMode;
	private Intent resultIntent;
	private LoadingDialog progressDialog;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	@Override
	protected final FriendDynamicResponse doInBackground(Void... params) {
		return loadFriendDynamics();
	}

	@Override
	protected final void onPostExecute(FriendDynamicResponse result) {
		// The context is cast to Activity on the message branches and for mode 1, so it must be an
		// Activity there.
		if (this.result != null) {
			if (this.result.status.success) {
				if (startMode >= 0) {
					resultIntent = new Intent(context, BaseActivity.class);
					resultIntent.putExtra("FriendDynamicList", this.result);
					resultIntent.putExtra("ActionItem", actionItem);
					resultIntent.putExtra("ZID", actionItem.zid);
					resultIntent.putExtra("ActionID", actionItem.actionId);
					resultIntent.putExtra("SourceID", actionItem.sourceId);
					resultIntent.putExtra("ActionParam", actionItem.actionParam);
					resultIntent.putExtra("InnerItem", innerItem);
					// Keeps the started page out of the back stack unless the action asks to keep
					// history.
					if (!actionItem.keepHistory) {
						resultIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (startMode == 0) {
						context.startActivity(resultIntent);
					} else if (startMode == 1) {
						((Activity) context).startActivityForResult(resultIntent, BaseActivity.REQUEST_PAGE);
					}
				} else {
					// The container and layoutParams are used only on this branch, so they may be
					// null when the mode is zero or above.
					WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(context);
					friendDynamicView.setLayoutParams(layoutParams);
					friendDynamicView.bind((BaseActivity) context, this.result);
					container.addView(friendDynamicView);
				}
			} else {
				ActionLauncher.showMessage((Activity) context, this.result.status.message, this.result.status);
			}
		} else {
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.load_error), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public FriendDynamicLoadTask(Context context, ActionItem actionItem, int mode, InnerItem inneritem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.startMode = mode;
		this.innerItem = inneritem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * 加载微友动态
	 */
	private FriendDynamicResponse loadFriendDynamics() {
		try {
			result = ApiClient.getFriendDynamics(context, 1, 20); // 加载微友动态
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return result;
	}

}
