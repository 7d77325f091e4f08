/*
 * Loads a shop home page in the background and then opens it or embeds it. The constructor shows a
 * loading dialog at once, and doInBackground builds a wsindex URL from the action's parameters and
 * parses the response into a ShopHomeResult kept in a field. onPostExecute reads that field. On
 * success with a mode of 0 or more it starts BaseActivity with the result and the action details;
 * with a negative mode it adds a bound WeShopShopHomeView to the container. Failures show a
 * message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
	
	private Context context;
	private ShopHomeResult result;
	private ActionItem actionItem;
	private int mode;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchShopHome();
	}
	
	@Override
	protected final void onPostExecute(Object value) {
		ShopHomeResult result = (ShopHomeResult) value;
		// The field set by fetchShopHome is tested, not the value passed in. A null field follows
		// a failed request or parse, and a network-error notice is shown.
		if (this.result != null) {
			if (this.result.status.success) {
				// Mode 0 starts the activity plainly and mode 1 starts it for a result with
				// REQUEST_PAGE. Other non-negative modes build the intent but start nothing, and a
				// negative mode embeds the view with the given layout params.
				if (this.mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopHomeIndex", this.result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the started page is flagged FLAG_ACTIVITY_NO_HISTORY,
					// so it does not stay on the back stack.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								BaseActivity.REQUEST_PAGE);
					}
				} else {
					WeShopShopHomeView view = new WeShopShopHomeView(context);
					view.setLayoutParams(this.layoutParams);
					view.bind((BaseActivity) this.context, actionItem, this.result);
					container.addView(view);
				}
			} else {
				ActionLauncher.showMessage((Activity) context, this.result.status.message,
						this.result.status);
			}
		} else {
			ActionLauncher.showMessage((Activity) context,
					context.getString(R.string.tip_notice_network_error), null);
		}
		// The dialog is closed on every outcome; after an exception, fetchShopHome has already
		// closed it once.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	public ShopHomeLoadTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// Building the task already shows the loading dialog, before execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	
	/**
	 * The query string is the action parameter placed after '?', followed by the common
	 * parameters.
	 */
	private ShopHomeResult fetchShopHome() {
		try {
			Context context = this.context;
			String param = actionItem.actionParam;
			String host = UrlBuilder.baseUrl(context, "");
			
			StringBuilder sb = new StringBuilder();
			sb.append(host);
			sb.append("/weshop/shop/wsindex.");
			sb.append(UrlBuilder.extension);
			sb.append("?");
			sb.append(param);
			sb.append(UrlBuilder.commonParams(context));
			String url = sb.toString();
			
			String resp = HttpClient.request(context, url, 0, true, false);
			result = new ShopHomeResult(resp);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		// After an exception the field keeps its earlier value, which is null unless it was set
		// before.
		return this.result;
	}
}
