package cn.zhui.client2951893;

import android.os.Bundle;

import unnamed.ChangePasswordLayout;

/** Changes the password: the old one, then the new one. */
public class ChangePasswordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangePasswordLayout(this, this));
	}
}
