/*
 * Builds the phone login form and wires its buttons in the constructor. The listeners live in
 * other classes and reach the fields only through the static getters. showMessage puts up a tip
 * dialog whose OK button goes to NoOpDialogListener.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.LoginClickListener;
import unnamed.NoOpDialogListener;
import unnamed.PhoneCodeClickListener;
import unnamed.ProductListClickListener;
import unnamed.SecondListClickListener;

/**
 * Login with the phone: the code button has the server send a code to the phone, the login button
 * logs in with it and closes the screen. Two links below open the shop's info pages.
 */
public class WeShopLoginView extends LinearLayout {
	private final BaseActivity activity;
	/**
	 * Bound to the looper of the thread that builds the view, for listeners that post back to it.
	 */
	private final Handler handler = new Handler();
	private final EditText phoneEdit;
	private final EditText codeEdit;
	private final TextView codeButton;

	public WeShopLoginView(Context context) {
		super(context);
		// The context must be a BaseActivity; any other context fails this cast.
		activity = (BaseActivity) context;
		inflate(context, R.layout.weshop_login, this);
		phoneEdit = (EditText) findViewById(R.id.login_phone);
		codeEdit = (EditText) findViewById(R.id.login_code);
		codeButton = (TextView) findViewById(R.id.login_getcode);
		codeButton.setOnClickListener(new PhoneCodeClickListener(this));
		findViewById(R.id.login_phone_submit).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.login_link1).setOnClickListener(new ProductListClickListener(this));
		findViewById(R.id.login_link2).setOnClickListener(new SecondListClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView v) {
		return v.activity;
	}

	public static EditText getPhoneEdit(WeShopLoginView v) {
		return v.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView v) {
		return v.codeEdit;
	}

	public static TextView getCodeButton(WeShopLoginView v) {
		return v.codeButton;
	}

	public static Handler getHandler(WeShopLoginView v) {
		return v.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
		// Looked up from the activity on each call.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void showMessage(WeShopLoginView v, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new NoOpDialogListener(v)).show();
	}
}
