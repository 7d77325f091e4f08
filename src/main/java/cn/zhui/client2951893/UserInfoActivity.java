package cn.zhui.client2951893;

import android.os.Bundle;

import unnamed.UserInfoView;

/** The stored account, and the way to log out or in. */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this, this));
	}
}
