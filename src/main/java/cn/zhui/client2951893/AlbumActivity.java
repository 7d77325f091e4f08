package cn.zhui.client2951893;

import android.app.Activity;

/** Shell of the screen that the image viewer and share issue joins: it opens empty for now. */
public class AlbumActivity extends Activity {
}
