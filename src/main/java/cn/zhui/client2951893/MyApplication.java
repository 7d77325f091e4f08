package cn.zhui.client2951893;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.AppInitTask;
import unnamed.UserInfoResult;

/**
 * The application: app-wide state that every screen shares, and the open screens, the one in
 * front as currentActivity.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
	public static MyApplication instance;
	public static Activity currentActivity;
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
	/** WeChat, which shares types 1 and 2. */
	public static IWXAPI wxApi;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();
	/** Set while the application starts; AppInitTask clears it once the main thread runs. */
	private boolean initializing;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initializing = true;
		registerActivityLifecycleCallbacks(this);
		wxApi = WXAPIFactory.createWXAPI(this, null);
		new Handler(Looper.getMainLooper()).post(new AppInitTask(this));
	}

	public static void setInitializing(MyApplication application, boolean initializing) {
		application.initializing = initializing;
	}

	/** Closes every open screen. */
	public void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}

	public void onActivityCreated(Activity activity, Bundle state) {
		activities.add(activity);
	}

	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}
}
