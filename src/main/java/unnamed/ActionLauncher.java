package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.AlertDialogActivity;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.CListView;

/**
 * Opens what an action item names, and shows the server's messages. Mode 0 opens the module in
 * a new screen, mode 1 opens it for a result, a negative mode shows it inside the container.
 */
public final class ActionLauncher {
	/** Module kinds that the server names and no other code sets. */
	public static final int MODULE_PAGE = 1;
	public static final int ITEM_LIST = 2;
	public static final int FAVOURITES = 5;
	public static final int SERVER_ACTION = 6;
	/** The user's receiver addresses, their form (new and changed), one address, and the city picker's levels. */
	public static final int ADDRESS_LIST = 210;
	public static final int ADDRESS_ADD = 211;
	public static final int ADDRESS_EDIT = 213;
	public static final int ADDRESS_DETAIL = 200004;
	public static final int CITY_PICKER = 200005;
	/** The user center, and a user's home page. */
	public static final int USER_CENTER = 260;
	public static final int USER_HOME = 200009;

	public static void launch(Context context, ActionItem item, InnerItem inner) {
		launchWithMode(context, item, "0", inner, null);
	}

	public static void launchWithMode(Context context, ActionItem item, String mode, InnerItem inner, LayoutRelative container) {
		int target = Integer.parseInt(mode);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
		switch (item.actionType) {
			case MODULE_PAGE:
				new ModulePageLoadTask(context, item, "", target, inner, container, params).execute();
				break;
			case ITEM_LIST:
				if (target < 0) {
					CListView list = new CListView(context);
					list.setLayoutParams(params);
					list.bind((BaseActivity) context, item, null);
					container.addView(list);
				} else {
					open(context, new Intent(context, BaseActivity.class), item, inner, target);
				}
				break;
			case FAVOURITES:
				new FavListLoadTask(context, item, target, inner, container, params).execute();
				break;
			case SERVER_ACTION:
				new ActionRequestTask(context, item).execute();
				break;
			case USER_CENTER:
				// the mode that the main screen gives says too whether the options hide the account
				new OpenActionTask(context, item, mode, target, inner, container, params).execute();
				break;
			case USER_HOME:
				new HomePageOpenTask(context, item, target, inner, container, params).execute();
				break;
			case ADDRESS_LIST:
				new ReceiverInfoLoadTask(context, item, target, inner, container, params).execute();
				break;
			default:
				ApiClient.log("no module for action type " + item.actionType);
				break;
		}
	}

	/** Starts the screen with the item's extras: at once (target 0) or for a result (target 1). */
	private static void open(Context context, Intent intent, ActionItem item, InnerItem inner, int target) {
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", inner);
		if (!item.keepHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		if (target == 1) {
			((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
		} else {
			context.startActivity(intent);
		}
	}

	/** A reply that failed, or none: its message, or the common one. */
	public static void showFailure(Activity activity, ResultInfo status) {
		showMessage(activity, status != null ? status.message : activity.getString(R.string.default_error_message), status);
	}

	/** A message from the server; one that comes with actions offers its first action. */
	public static void showMessage(Activity activity, String message, ResultInfo status) {
		if (status != null && status.actions.size() > 0) {
			ActionItem action = (ActionItem) status.actions.get(0);
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("Message", message);
			intent.putExtra("ReturnCode", status.returnCode);
			intent.putExtra("Status", status.success);
			intent.putExtra("UIControl", action.uiControl);
			intent.putExtra("ActionItem", action);
			activity.startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
		} else {
			new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, null).show();
		}
	}
}
