package cn.zhui.client2951893;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.DownloadStartListener;
import unnamed.FadeOutRunnable2;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemGroup;
import unnamed.MainInfo;
import unnamed.NoRegDialog;
import unnamed.PrefStore;
import unnamed.ServiceStarterRunnable;
import unnamed.StartUpRunnable;

/**
 * The launcher screen. It logs in or registers, shows the splash, then lists the module items
 * that the server gives.
 */
public class main extends Activity {
	private static Handler handler = new Handler(Looper.getMainLooper());
	private static CountDownLatch latch = new CountDownLatch(2);
	public static boolean registered;
	/** The push server's token for this phone: TuisongService takes it, ServiceStarterRunnable binds it to the user. */
	public static String token = "";

	public ImageLoader imageLoader = new ImageLoader();
	public WebView webView;
	private PrefStore prefStore;
	private MainInfo state;
	private StartUpRunnable startUp;
	private boolean loaded;
	private View splashView;
	private ImageView splashImage;
	private View loadingView;
	private AbsListView listView;
	private GridView groupView;
	private ItemAdapter adapter;
	private Runnable hideRunnable = new FadeOutRunnable2(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		splashView = findViewById(R.id.splash);
		splashImage = (ImageView) findViewById(R.id.splashimage);
		loadingView = findViewById(R.id.loading);
		listView = (AbsListView) findViewById(R.id.gridview);
		groupView = (GridView) findViewById(R.id.groupview);
		webView = (WebView) findViewById(R.id.webview);
		webView.setDownloadListener(new DownloadStartListener(this));
		ItemClickListener clickListener = new ItemClickListener(this);
		listView.setOnItemClickListener(clickListener);
		groupView.setOnItemClickListener(clickListener);
		setLoading(this, true);
		new Thread(contentLoader(this)).start();
	}

	/** Brought back to the top; with RELOAD it loads its content again. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			setLoading(this, true);
			new Thread(contentLoader(this)).start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			new CartCountTask(this, null, adapter).execute();
		}
	}

	public static Handler handler() {
		return handler;
	}

	/** Released once by the login and once by the splash. */
	public static CountDownLatch latch() {
		return latch;
	}

	/** A new start of the loading, with a new latch. */
	public static Runnable contentLoader(main a) {
		latch = new CountDownLatch(2);
		return a.startUp = new StartUpRunnable(a);
	}

	/** Back from the login or registration of a start with no login: in with the stored login, or choose again. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			registered = true;
			enterApp(this);
			latch.countDown();
		} else if (requestCode == 1) {
			handler.post(new NoRegDialog(startUp));
		}
	}

	public static void setPrefStore(main a, PrefStore store) {
		a.prefStore = store;
	}

	public static PrefStore prefStore(main a) {
		return a.prefStore;
	}

	public static MainInfo state(main a) {
		return a.state;
	}

	public static void setState(main a, MainInfo state) {
		a.state = state;
	}

	public static void setLoaded(main a, boolean loaded) {
		a.loaded = loaded;
	}

	public static void setLoading(final main a, final boolean loading) {
		a.runOnUiThread(new Runnable() {
			public void run() {
				a.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
			}
		});
	}

	public static View splashView(main a) {
		return a.splashView;
	}

	public static ImageView splashImage(main a) {
		return a.splashImage;
	}

	public static Runnable hideRunnable(main a) {
		return a.hideRunnable;
	}

	public static AbsListView listView(main a) {
		return a.listView;
	}

	/** The cart badge is the user's own: it shows only where the account parts are shown. */
	public static boolean canShowBadge(main a) {
		return !a.state.hideAccount;
	}

	/** The user has logged in or registered: the push token is bound and the background service started. */
	public static void enterApp(Context context) {
		MyApplication.loggedIn = true;
		new Thread(new ServiceStarterRunnable(context)).start();
	}

	/** The settings of the background services and the bound push token. */
	public static PrefStore prefs() {
		return new PrefStore(MyApplication.instance.getSharedPreferences("cn.zhui.client2951893_preferences", Context.MODE_PRIVATE));
	}

	public static boolean isServiceRunning(Context context, String className) {
		for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getRunningServices(100)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/** Runs once the login and the splash are done: fails if the main state could not be had. */
	public static void afterLoad(final main a) throws Exception {
		if (a.state == null) {
			throw new Exception(a.getString(R.string.status_error_unknwon));
		}
		if (!a.state.status.success) {
			throw new Exception(a.state.status.message);
		}
		MyApplication.sourceId = a.state.sourceId;
		MyApplication.secondSourceId = a.state.secondSourceId;
		a.runOnUiThread(new Runnable() {
			public void run() {
				a.showContent();
			}
		});
	}

	private void showContent() {
		ArrayList items = new ArrayList();
		ArrayList<String> groupTitles = new ArrayList<String>();
		for (Object group : state.groups) {
			ArrayList groupItems = ((ItemGroup) group).items;
			items.addAll(groupItems);
			groupTitles.add(groupItems.size() > 0 ? ((ActionItem) groupItems.get(0)).title + " (" + groupItems.size() + ")" : "");
		}
		adapter = new ItemAdapter(this, this, items);
		listView.setAdapter(adapter);
		groupView.setAdapter(new ArrayAdapter<String>(this, R.layout.group_item, groupTitles));
		if (state.webUrl.length() > 0) {
			webView.setVisibility(View.VISIBLE);
			webView.loadUrl(ApiClient.webUrl(this, state.webUrl));
		}
		setLoading(this, false);
		handler.removeCallbacks(hideRunnable);
		if (loaded) {
			handler.postDelayed(hideRunnable, state.settings.delay);
		} else {
			splashView.setVisibility(View.GONE);
		}
		new CartCountTask(this, null, adapter).execute();
	}
}
