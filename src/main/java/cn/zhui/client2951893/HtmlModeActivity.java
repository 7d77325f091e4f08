package cn.zhui.client2951893;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FadeOutTask;
import unnamed.HtmlModeHolder;
import unnamed.IconLoadTask;
import unnamed.SplashSettings;

/**
 * The app as one web page: the item's page full screen, under the splash image of the app's
 * settings until its delay ends, then a hint until the first touch shows the floating back and
 * toolbar buttons. Back at the first page asks to leave the app.
 */
public class HtmlModeActivity extends Activity implements View.OnClickListener {
	private static CountDownLatch loadLatch = new CountDownLatch(1);

	/** Whether the screen is in front; the listeners reach the screen through it. */
	public static final class State {
		public final HtmlModeActivity activity;
		public boolean visible;

		State(HtmlModeActivity activity) {
			this.activity = activity;
		}
	}

	public final State state = new State(this);
	public final Handler handler = new Handler();
	public WebView webView;
	public SplashSettings splash = new SplashSettings(null);
	private View backButton;
	private View toolbarButton;
	private View toolbar;
	private View hintView;
	private View overlayView;
	private ImageView overlayImage;
	private int lastTouchY;
	private boolean moved;
	private boolean touching;
	private boolean iconsLoaded;
	private ValueCallback fileCallback;
	private final Runnable hideRunnable = new FadeOutTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htmlmode);
		webView = (WebView) findViewById(R.id.webview);
		backButton = findViewById(R.id.goback);
		toolbarButton = findViewById(R.id.menu);
		toolbar = findViewById(R.id.toolbar);
		hintView = findViewById(R.id.hint);
		overlayView = findViewById(R.id.overlay);
		overlayImage = (ImageView) findViewById(R.id.overlay_image);
		toolbar.setVisibility(View.GONE);
		findViewById(R.id.tool_share).setVisibility(View.GONE);
		findViewById(R.id.tool_back).setOnClickListener(this);
		findViewById(R.id.tool_forward).setOnClickListener(this);
		findViewById(R.id.tool_refresh).setOnClickListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		new HtmlModeHolder(this);
		webView.loadUrl(ApiClient.webUrl(this, ((ActionItem) getIntent().getSerializableExtra("ActionItem")).pageUrl));
		loadLatch = new CountDownLatch(1);
		new Thread(new Runnable() {
			public void run() {
				loadSplash();
			}
		}).start();
	}

	/** The splash image of the app's settings; it fades once its delay ends, or at once if it did not load. */
	private void loadSplash() {
		try {
			final SplashSettings settings = ApiClient.getMainInfo(this).settings;
			handler.post(new Runnable() {
				public void run() {
					splash = settings;
					new IconLoadTask(HtmlModeActivity.this, HtmlModeActivity.this, overlayImage, settings.actions).execute(new String[] {ApiClient.getImageUrl(HtmlModeActivity.this, settings.imageUrl, 0, 0)});
				}
			});
			loadLatch.await();
			handler.postDelayed(hideRunnable, iconsLoaded ? settings.delay : 0);
		} catch (Exception e) {
			ApiClient.debug("HtmlMode", String.valueOf(e));
			handler.post(hideRunnable);
		}
	}

	/** The toolbar's buttons. */
	public void onClick(View v) {
		if (v.getId() == R.id.tool_back) {
			webView.goBack();
		} else if (v.getId() == R.id.tool_forward) {
			webView.goForward();
		} else {
			webView.reload();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		state.visible = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		state.visible = false;
	}

	/** The file that the page's upload field asked for (request 1). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && fileCallback != null) {
			fileCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			fileCallback = null;
		}
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static View getBackButton(HtmlModeActivity a) {
		return a.backButton;
	}

	public static View getToolbarButton(HtmlModeActivity a) {
		return a.toolbarButton;
	}

	public static View getToolbar(HtmlModeActivity a) {
		return a.toolbar;
	}

	/** The floating back button is the top control, the toolbar button the bottom one. */
	public static View getTopBar(HtmlModeActivity a) {
		return a.backButton;
	}

	public static View getBottomBar(HtmlModeActivity a) {
		return a.toolbarButton;
	}

	public static View getHintView(HtmlModeActivity a) {
		return a.hintView;
	}

	public static View getOverlayView(HtmlModeActivity a) {
		return a.overlayView;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	/** How far down the floating buttons may be dragged. */
	public static int getMaxBottom(HtmlModeActivity a) {
		return ((View) a.webView.getParent()).getHeight();
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static boolean isTouching(HtmlModeActivity a) {
		return a.touching;
	}

	public static void setTouching(HtmlModeActivity a, boolean touching) {
		a.touching = touching;
	}

	public static ValueCallback getFileCallback(HtmlModeActivity a) {
		return a.fileCallback;
	}

	public static void setFileCallback(HtmlModeActivity a, ValueCallback callback) {
		a.fileCallback = callback;
	}

	public static Runnable getHideRunnable(HtmlModeActivity a) {
		return a.hideRunnable;
	}

	public static void setIconsLoaded(HtmlModeActivity a, boolean loaded) {
		a.iconsLoaded = loaded;
	}
}
