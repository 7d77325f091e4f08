package cn.zhui.client2951893;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.ActionItem;
import unnamed.PayInfo;
import unnamed.PayResultHandler;
import unnamed.PaySubmitter;

/**
 * The older pay screen: an action of type 10 opens it with the pay data (the item's data), which
 * it hands to the secure-pay plugin. The plugin's answer shows, and its OK ends the screen with
 * the result that the opener awaits ("ResultCode").
 */
public class PaylistActivity extends Activity {
	public PayInfo payItem = new PayInfo();
	private ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payItem.resultCode = getIntent().getIntExtra("ResultCode", RESULT_OK);
		progress = ProgressDialog.show(this, "", getString(R.string.please_wait));
		new PaySubmitter().submit(((ActionItem) getIntent().getSerializableExtra("ActionItem")).data, new PayResultHandler(this), 1, this);
	}

	public void hideProgress() {
		progress.dismiss();
	}

	public static PayInfo payInfoOf(PaylistActivity a) {
		return a.payItem;
	}
}
