package cn.zhui.client2951893;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.ZhuiNotice;

/** A notice of new content, over whatever is on the screen: open the app with it, or dismiss it. */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZhuiNotice notice = (ZhuiNotice) getIntent().getSerializableExtra("ZhuiNotice");
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(notice.newContent).setCancelable(false)
				.setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, notice))
				.setNegativeButton(R.string.alarm_dismiss, new AlarmDismissListener(this)).show();
	}
}
