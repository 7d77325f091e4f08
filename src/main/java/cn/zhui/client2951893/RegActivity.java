package cn.zhui.client2951893;

import android.os.Bundle;

import unnamed.RegFormView;

/** Registers a new account; one that succeeds is stored as the login and returns RESULT_OK. */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegFormView(this, this));
	}
}
