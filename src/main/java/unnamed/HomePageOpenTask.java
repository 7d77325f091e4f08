/*
 * Loads a home page in the background and then opens or embeds it. The constructor shows a loading
 * dialog at once; doInBackground fetches the page through ApiClient into the homePage field.
 * onPostExecute reads that field rather than the passed result and either starts BaseActivity with
 * the page and the item's action data, adds a personal center view to the given container, or
 * shows an error message, and then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.WeShopPersonalCenterView;

public final class HomePageOpenTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	/**
	 * Mode 0 starts the activity plainly, 1 starts it for a REQUEST_PAGE result, and any negative
	 * value embeds the page in the container instead; other positive values build the intent
	 * without starting it.
	 */
	private int mode;
	private LoadResult homePage;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private LoadingDialog progressDialog;

	protected final Object doInBackground(Object[] params) {
		return loadHomePage();
	}

	protected final void onPostExecute(Object result) {
		result = (LoadResult) result;
		if (homePage != null) {
			if (homePage.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HomePage", homePage);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the opened page is flagged no-history, so it is dropped
					// from the back stack once the user leaves it.
					if (!item.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
					}
				} else {
					WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(context);
					personalCenterView.setLayoutParams(layoutParams);
					personalCenterView.setData((BaseActivity) context, item, homePage);
					container.addView(personalCenterView);
				}
			} else {
				// A page that loaded but reports failure shows the server's own message; a null
				// page falls through to the generic load error below.
				ActionLauncher.showMessage((Activity) context, homePage.status.message, homePage.status);
			}
		} else {
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.load_error), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public HomePageOpenTask(Context context, ActionItem item, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private LoadResult loadHomePage() {
		try {
			// Passes the item's action parameter with the arguments 1 and 20; if this throws,
			// homePage stays null and onPostExecute reports a load error.
			homePage = ApiClient.getHomePage(this.context, this.item.actionParam, 1, 20);
		} catch (Exception exception) {
			exception.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.homePage;
	}
}
