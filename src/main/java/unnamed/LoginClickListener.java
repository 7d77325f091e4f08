/*
 * Login button handler: hides the soft keyboard attached to the code field's window, then runs
 * LoginTask2 on a new thread so the login request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopLoginView;

public final class LoginClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;
	
	 public LoginClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(
				WeShopLoginView.getCodeEdit(this.loginView).getWindowToken(), 0);
		new Thread(new LoginTask2(this)).start();
	}
}
