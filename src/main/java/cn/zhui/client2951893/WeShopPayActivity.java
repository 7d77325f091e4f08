package cn.zhui.client2951893;

import android.app.Activity;

/** Shell of the pay screen, which the payment issue fills, so that the order's submit builds: it shows nothing yet. */
public class WeShopPayActivity extends Activity {
}
