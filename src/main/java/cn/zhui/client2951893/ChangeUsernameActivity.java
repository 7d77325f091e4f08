package cn.zhui.client2951893;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

/** Changes the user name, with the password to confirm it. */
public class ChangeUsernameActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameLayout(this, this));
	}
}
