package cn.zhui.client2951893;

import android.app.Activity;

/** The share screen. */
public class ShareActivity extends Activity {
}
