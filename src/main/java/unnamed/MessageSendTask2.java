/*
 * Loads a message history in the background, then either opens it on a new screen or shows it
 * inline. The constructor shows a loading dialog at once, doInBackground fetches through
 * requestMessage, and onPostExecute picks the outcome from mode and then dismisses that dialog.
 * The fetched result is kept in messageInfo, so the intent extras and the inline view both use the
 * same object that onPostExecute receives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

public final class MessageSendTask2 extends AsyncTask {

	private LoadingDialog progDialog;
	private InnerItem innerItem;
	private Context context;
	private ActionItem actItem;
	private MessageInfo messageInfo;
	private int mode;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative layout;

	@Override
	protected final Object doInBackground(Object[] params) {
		return requestMessage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		MessageInfo info = (MessageInfo) result;
		// A null result, whether the fetch threw or returned null, shows the generic load error
		// message.
		if (info != null) {
			if (info.status.success) {
				// Mode 0 starts the screen, mode 1 starts it for a result under REQUEST_PAGE, and
				// higher modes build the intent but start nothing.
				if (mode >= 0) {
					intent = new Intent(this.context, BaseActivity.class);
					intent.putExtra("Message", this.messageInfo);
					intent.putExtra("ActionItem", actItem);
					intent.putExtra("ZID", actItem.zid);
					intent.putExtra("ActionID", actItem.actionId);
					intent.putExtra("SourceID", actItem.sourceId);
					intent.putExtra("ActionParam",
							actItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actItem.keepHistory) {
						// setFlags replaces any earlier flags, so the opened screen is left out of
						// the back stack when keepHistory is false.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								BaseActivity.REQUEST_PAGE);
					}
				} else {
					// A negative mode shows the history inline instead of opening a new screen
					WeShopMessageHistroyListView historyListView = new WeShopMessageHistroyListView(context);
					historyListView.setLayoutParams(layoutParams);
					// This branch needs context to be a BaseActivity and layout to be non-null;
					// the other modes never touch layout or layoutParams.
					historyListView.setData((BaseActivity) context, this.messageInfo, actItem);
					layout.addView(historyListView);
				}

			} else {
				// context must be a BaseActivity here; the message shown is the one carried in the
				// result's own status.
				ActionLauncher.showMessage((BaseActivity) context, this.messageInfo.status.message,
						this.messageInfo.status);
			}
		} else {
			ActionLauncher.showMessage(
					(Activity) context,
					context.getString(R.string.load_error),
					null);
		}

		// Reached after every branch above, so the dialog opened in the constructor is closed on
		// success and failure alike.
		this.progDialog.dismiss();
		super.onPostExecute(result);
	}

	public MessageSendTask2(Context context, ActionItem actItem, int mode,
			InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actItem = actItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The dialog appears on construction, before execute, so the constructor has to run on a
		// thread that may show dialogs.
		this.progDialog = LoadingDialog.create(context);
		progDialog.show();

	}

	private MessageInfo requestMessage() {
		try {
			// Any exception leaves messageInfo null, which onPostExecute reports as a generic failure.
			this.messageInfo = ApiClient.getMessageHistory(context, actItem.actionParam, 10, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return messageInfo;
	}

}
