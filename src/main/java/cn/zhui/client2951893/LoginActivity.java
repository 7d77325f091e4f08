package cn.zhui.client2951893;

import android.os.Bundle;

import unnamed.LoginLayout;

/** Logs in with a user name and password; a login that succeeds is stored and returns RESULT_OK. */
public class LoginActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginLayout(this, this));
	}
}
