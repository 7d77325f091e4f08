/*
 * AsyncTask that loads a module page for an action item and shows it. The constructor shows a
 * loading dialog straight away. The background step fetches the page, appending the extra
 * parameter to the item's own parameter. On completion, a successful page opens in BaseActivity
 * with the item's fields as extras, or is bound inline into a ModulePageView when mode is
 * negative. A failed result or a missing page shows a message. The dialog is dismissed in every
 * case.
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
import cn.zhui.client2951893.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
	private String actionParam;
	private ActionItem item;
	private Context context;
	private InnerItem innerItem;
	private LoadingDialog dialog;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;
	private PageData pageResult;
	private Intent intent;
	private int mode;

	@Override
	protected final Object doInBackground(Object[] params) {
		// The result is stored in the pageResult field as well as returned; onPostExecute reads
		// the field.
		return fetchPage();
	}

	@Override
	protected final void onPostExecute(Object result) {
	    PageData pageData = (PageData) result;
		// pageResult is null when the request threw, and a generic error message is shown in that
		// case.
		if (pageResult != null) {
			if (pageResult.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", pageResult);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// setFlags replaces the intent's flags with NO_HISTORY, so the page leaves no
					// history entry unless the item asks to keep it.
					if (!item.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 0 starts the page normally; mode 1 starts it for a result under
					// BaseActivity.REQUEST_PAGE, which needs the context to be an Activity.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						( (Activity) context).startActivityForResult(intent,
								BaseActivity.REQUEST_PAGE);
					}
				} else {
					// Negative mode: show the page inline instead of opening an activity
					ModulePageView modulePageView = new ModulePageView(context);
					modulePageView.setLayoutParams(params);
					// Inline binding casts the context to BaseActivity, so negative modes need a
					// BaseActivity context; the view takes the layout params given to the
					// constructor.
					modulePageView.bind((BaseActivity) context, item,
							pageResult);
					layout.addView(modulePageView);
				}
			} else {
				ActionLauncher
						.showMessage( (Activity) context,
								pageResult.result.message,
								pageResult.result);
			}
		} else {
			ActionLauncher.showMessage( (Activity) context,
					context.getString(R.string.default_error_message),
					null);
		}
		// Dismissed after the outcome is handled, whichever branch ran.
		dialog.dismiss();
		super.onPostExecute(pageData);
	}

	public ModulePageLoadTask(Context activity, ActionItem listItem,
			String param, int mode, InnerItem adapterItem,
			LayoutRelative layoutRelative,
			RelativeLayout.LayoutParams layoutParams) {
		context = activity;
		item = listItem;
		this.mode = mode;
		innerItem = adapterItem;
		layout = layoutRelative;
		params = layoutParams;
		actionParam = param;
		// The dialog is created and shown in the constructor, so it is visible before execute is
		// called and stays up until onPostExecute.
		dialog = LoadingDialog.create(activity);
		dialog.show();
	}

	private PageData fetchPage() {
		try {
			// The extra parameter is appended directly to the item's actionParam with no separator
			// added; an exception is printed and leaves pageResult unchanged.
			pageResult = ApiClient.loadPage(context, item.pageUrl, item.actionParam + actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pageResult;
	}
}
