/*
 * Fetches the receiver address list in the background, then either opens a new BaseActivity
 * carrying it or embeds an address management view in a given container. The constructor shows a
 * loading dialog at once, doInBackground fetches, and onPostExecute branches on the result and
 * dismisses the dialog on every path. launchMode picks the route: 0 starts the activity, 1 starts
 * it for a result, and a negative value adds the view to container using layoutParams.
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
import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;

// 获取联系人信息
public final class ReceiverInfoLoadTask extends
		AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private AddressListResult receiverInfo;
	private LoadingDialog progressDialog;
	private Intent intent;

	public ReceiverInfoLoadTask(Context context,
			ActionItem actionItem, int launchMode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] uris) {
		// Returns null when the fetch throws or yields nothing, which onPostExecute reports as
		// CannotGetData.
		return this.loadReceiverInfo();
	}

	@Override
	protected final void onPostExecute(Object value) {
		AddressListResult result = (AddressListResult) value;
		if (result != null) {
			if (result.status.success) {
				if (this.launchMode >= 0) {
					this.intent = 
						new Intent(this.context, BaseActivity.class);

					this.intent.putExtra("ReceiverInfo", 
							this.receiverInfo);
					this.intent.putExtra("ActionItem", 
							this.actionItem);
					this.intent.putExtra("ZID", 
							this.actionItem.zid);
					this.intent.putExtra("ActionID", 
							this.actionItem.actionId);
					this.intent.putExtra("SourceID", 
							this.actionItem.sourceId);
					this.intent.putExtra("ActionParam",
							this.actionItem.actionParam);
					this.intent.putExtra("InnerItem",
							this.innerItem);

					// When keepHistory is false, FLAG_ACTIVITY_NO_HISTORY is added, so the opened
					// page leaves no back-stack entry.
					if (!this.actionItem.keepHistory) {
						this.intent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// A launchMode above 1 builds the intent but starts nothing.
					if (this.launchMode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.launchMode == 1) {
						((Activity) this.context)
								.startActivityForResult(this.intent, BaseActivity.REQUEST_PAGE);
					}
				} else {
					WeShopReceiverAddressMgtView addressMgtView = 
						new WeShopReceiverAddressMgtView(
							this.context);

					addressMgtView.setLayoutParams(this.layoutParams);
					// The context must be a BaseActivity here, or the cast fails.
					addressMgtView.setReceiverInfo(
							(BaseActivity) this.context,
							this.receiverInfo);
					this.container.addView(addressMgtView);
				}
			} else {
				// The server's status message is shown when the result reports failure.
				ActionLauncher.showMessage(
						(Activity) this.context, 
						result.status.message, 
						result.status);
			}
		} else {
			ActionLauncher.showMessage(
					(Activity) this.context, 
					this.context.getString(R.string.CannotGetData), 
					null);
		}

		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * Exceptions are printed and swallowed, leaving receiverInfo as it was.
	 */
	private AddressListResult loadReceiverInfo() {
		try {
			this.receiverInfo = ApiClient.getReceiverList(this.context);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return this.receiverInfo;
	}
	
}
