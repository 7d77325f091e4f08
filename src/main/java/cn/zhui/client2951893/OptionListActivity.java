package cn.zhui.client2951893;

import android.app.Activity;

/** The options screen. */
public class OptionListActivity extends Activity {
}
