package cn.zhui.client2951893.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.AlertClickListener;
import unnamed.AlertKeyListener;

/**
 * Shows a server message that comes with an action. An action that controls the screen
 * (UIControl) closes with a result or goes home; any other action opens.
 */
public class AlertDialogActivity extends Activity {
	private int uiControl;
	private ActionItem action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String message = getIntent().getStringExtra("Message");
		new AlertDialog.Builder(this).setTitle(R.string.app_tip)
				.setMessage(message != null ? message : getIntent().getStringExtra("ReturnCode"))
				.setPositiveButton(action != null && action.title.length() > 0 ? action.title : getString(R.string.ok), new AlertClickListener(this))
				.setOnKeyListener(new AlertKeyListener(this)).setCancelable(false).show();
	}

	public static boolean returnsResult(AlertDialogActivity a) {
		return a.uiControl != 0;
	}

	public static int resultType(AlertDialogActivity a) {
		return a.uiControl;
	}

	public static ActionItem action(AlertDialogActivity a) {
		return a.action;
	}
}
