package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2951893.R;

/**
 * Opens what an action item names, and shows the server's messages.
 */
public final class ActionLauncher {

	public static void launch(Context context, ActionItem item, InnerItem inner) {
		launchWithMode(context, item, "0", inner, null);
	}

	public static void launchWithMode(Context context, ActionItem item, String mode, InnerItem inner, Object container) {
	}

	public static void showMessage(Activity activity, String message, ResultInfo status) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}
}
