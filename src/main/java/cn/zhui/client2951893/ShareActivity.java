package cn.zhui.client2951893;

import android.app.Activity;

/** Shares an item (extras ActionItem, Title). Shell: the share issue fills it. */
public class ShareActivity extends Activity {
}
