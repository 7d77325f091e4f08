package cn.zhui.client2951893;

import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The application: app-wide state that every screen shares.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** The build's layout of the main screen: 26 is the grid of module items with badges. */
	public static int flavor = 26;
	public static int cartCount;
	public static boolean loggedIn;
	/** WeChat, which shares types 1 and 2. */
	public static IWXAPI wxApi;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, null);
	}
}
