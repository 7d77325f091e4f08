package cn.zhui.client2951893;

import android.app.Application;

import unnamed.UserInfoResult;

/**
 * The application: app-wide state that every screen shares.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** The build's layout of the main screen: 26 is the grid of module items with badges. */
	public static int flavor = 26;
	public static int cartCount;
	/** Whether the user is logged in: set by a login that succeeds, cleared by a logout. */
	public static boolean loggedIn;
	public static UserInfoResult userInfo;
	/** The items of the login screen's two info links, as the main state gives them. */
	public static String sourceId = "";
	public static String secondSourceId = "";
	/** Set to leave out the related items' load on product pages. */
	public static boolean relatedDisabled;
	public boolean permissionOk = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
