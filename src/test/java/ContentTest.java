/*
 * Exercises the article viewer, the in-app web page, the web app mode, the H5 shell and the main
 * screen's web page, checking what each one loads and how its controls and dialogs act.
 * Robolectric's WebView renders nothing, so the assertions read what the shadow recorded: the HTML
 * last passed to loadDataWithBaseURL, the last loaded URL, and history entries the tests push
 * themselves. Work done on the app's own threads is awaited with until, which idles the main
 * looper and sleeps in turns. The expected URLs are built on the server address from resources.
 * Each test calls app.start() itself, because the last test must change the main page's data
 * between app.serve() and app.launch().
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.HtmlModeActivity;
import cn.zhui.client2951893.PhoneGap;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.ShareActivity;
import cn.zhui.client2951893.main;
import cn.zhui.client2951893.view.ContentShowView;
import cn.zhui.client2951893.view.InnerWebView;
import stub.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTest {
	private final AppRun app = new AppRun();
	/**
	 * Server root read from resources; every expected URL is built on it.
	 */
	private String base;

	@Before
	public void logInAsAlice() {
		AppRun.noticesOff();
		// commit() stores the token synchronously before any test starts the app.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
	}

	@Test
	public void articleRefreshesAndKeepsTheReadersSettings() throws Exception {
		app.start();
		List<String> shown = app.step("tap News");
		// The news action opens in the general BaseActivity.
		assertEquals(BaseActivity.class.getName(), shown.get(0));
		assertTrue(shown.toString(), shown.contains("Welcome to the shop"));
		assertTrue(html(), html().contains("<h2>Welcome</h2>") && html().contains("font-size:14px") && html().contains("max-width:"));
		// The edit on the server shows up only after Refresh fetches the article again.
		article("a1").put("Content", "<h2>Welcome back</h2>");
		app.step("tap Refresh");
		assertTrue(html().contains("Welcome back"));
		app.step("menu");
		app.step("tap Text size");
		app.step("tap Large");
		// The size is saved as the platform's Large text appearance id, and the page is rebuilt at
		// 22px.
		assertEquals(android.R.style.TextAppearance_Large, prefs().getInt("txtSize", 0));
		assertTrue(html().contains("font-size:22px"));
		app.step("menu");
		app.step("tap Night mode");
		// Night mode is saved as well, darkens the page, and turns its menu item into Day mode.
		assertTrue(prefs().getBoolean("NightMode", false));
		assertTrue(html().contains("background:#212121"));
		assertTrue(app.step("menu").contains("[menu] Day mode"));
		app.step("tap Open in browser");
		// The browser's view intent is recorded on the application's shadow, so it is read from
		// there.
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(base + "/web/home.html", browser.getDataString());
		assertEquals(ShareActivity.class.getName(), app.step("tap Share").get(0));
		// The share screen receives the article's title.
		assertEquals("Welcome to the shop", app.top().getIntent().getStringExtra("Title"));
	}

	@Test
	public void linksOpenArticlesRunActionsLoadOrDownload() throws Exception {
		app.start();
		app.step("tap News");
		ContentShowView view = view();
		// Returning true means the app handles this Jump link itself, here by opening article a2.
		assertTrue(client(view).shouldOverrideUrlLoading(view.webView, base + "/Jump.aspx?SourceID=a2"));
		// The article loads off the main thread, so the test waits for its HTML.
		until(() -> html().contains("<h2>Delivery</h2>"));
		assertEquals("Delivery and returns", ((TextView) app.top().findViewById(R.id.header_title)).getText().toString());
		// Back and Forward step through the articles opened in this view.
		app.step("tap @id/tool_back");
		assertTrue(html().contains("<h2>Welcome</h2>"));
		app.step("tap Forward");
		assertTrue(html().contains("<h2>Delivery</h2>"));
		// a touch on the page swaps the toolbar for the floating buttons; the floating back goes back
		touch(view.webView, MotionEvent.ACTION_DOWN);
		assertEquals(View.GONE, view.toolbar.getVisibility());
		// A DOWN followed by an UP makes a full press on the floating back button.
		touch(view.goback, MotionEvent.ACTION_DOWN);
		touch(view.goback, MotionEvent.ACTION_UP);
		until(() -> html().contains("<h2>Welcome</h2>"));
		// The floating menu button brings the toolbar back and hides the floating buttons.
		touch(view.menu, MotionEvent.ACTION_DOWN);
		touch(view.menu, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		assertEquals(View.GONE, view.goback.getVisibility());
		// another address loads in the view itself
		assertFalse(client(view).shouldOverrideUrlLoading(view.webView, base + "/web/home.html"));
		// a download asks first
		shadowOf(view.webView).getDownloadListener().onDownloadStart(base + "/web/price.pdf", "", "", "application/pdf", 1);
		// The download asks in a dialog, and its OK hands the URL to a view intent.
		assertTrue(app.step("tap OK").size() > 0);
		assertEquals(base + "/web/price.pdf", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getDataString());
		// action 0 of the page
		assertTrue(client(view).shouldOverrideUrlLoading(view.webView, base + "/Jump.aspx?Action=0"));
		// Action 0 is started for a result, so it is read from the activity's shadow. Its item is
		// the page's Catalog action.
		Intent started = shadowOf(app.top()).peekNextStartedActivityForResult().intent;
		assertEquals("Catalog", ((ActionItem) started.getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void failedLoadOffersItsActionsAndRetry() throws Exception {
		app.start();
		app.step("tap News");
		ContentShowView view = view();
		client(view).shouldOverrideUrlLoading(view.webView, base + "/Jump.aspx?SourceID=a3");
		// The refusal arrives from a background load, so the test waits until its dialog is
		// showing.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("This article is for members only.", shadowOf(dialog).getTitle().toString());
		// The items are the refusal's own action, then Retry and Cancel.
		assertEquals(List.of("Members", "Retry", "Cancel"), List.of(shadowOf(dialog).getItems()).stream().map(Object::toString).toList());
		// Removing Denied lets the Retry succeed.
		article("a3").remove("Denied");
		assertTrue(app.step("tap Retry").contains("Members' news"));
		assertTrue(html().contains("Double points"));
		// no reply at all: the common message, and Retry
		StubServer.setDown(true);
		// With the server down, no reply arrives and the common message offers Retry.
		List<String> shown = app.step("tap Refresh");
		assertTrue(shown.toString(), shown.contains("Something went wrong. Please try again.") && shown.contains("Retry"));
		// Once the server is back and the content changed, Retry from the error loads the new
		// text.
		StubServer.setDown(false);
		article("a3").put("Content", "<h2>Triple points</h2>");
		app.step("tap Retry");
		assertTrue(html().contains("Triple points"));
	}

	@Test
	public void webPageLoadsGoesBackAndForwardAndTitlesTheScreen() throws Exception {
		app.start();
		app.step("tap Our site");
		// The page view is found by type anywhere in the decor tree.
		InnerWebView web = find(app.top().getWindow().getDecorView(), InnerWebView.class);
		assertEquals(base + "/web/home.html", shadowOf(web.webView).getLastLoadedUrl());
		// Two history entries give back and forward somewhere to go.
		visit(web.webView, "/web/home.html", "/web/b.html");
		app.step("tap @id/tool_back");
		assertEquals(base + "/web/home.html", web.webView.getUrl());
		app.step("tap Forward");
		assertEquals(base + "/web/b.html", web.webView.getUrl());
		app.step("tap Refresh");
		// On a plain web page Refresh calls reload once instead of loading the URL again.
		assertEquals(1, shadowOf(web.webView).getReloadInvocations());
		// the page's file field picks a file through the host (request 1)
		Uri[][] picked = new Uri[1][];
		// The callback keeps whatever Uris the host hands back.
		shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, uris -> picked[0] = uris, null);
		ShadowActivity.IntentForResult chooser = shadowOf(app.top()).peekNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		// An OK result with a data Uri for request 1 must reach the page's callback as its only
		// entry.
		shadowOf(app.top()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
		assertEquals(Uri.parse("content://files/1"), picked[0][0]);
		// a page that has loaded titles the screen
		shadowOf(web.webView).performSuccessfulPageLoadClientCallbacks();
		// The page-load callbacks are turned on just before, so this loadUrl fires the finish
		// callback that sets the header title.
		web.webView.loadUrl(base + "/web/b.html");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(web.webView.getTitle(), ((TextView) app.top().findViewById(R.id.header_title)).getText().toString());
	}

	@Test
	public void htmlModeShowsThePageAfterTheHintAndAsksToLeaveAtItsRoot() throws Exception {
		app.start();
		List<String> shown = app.step("tap Web app");
		HtmlModeActivity activity = (HtmlModeActivity) app.top();
		// The hint shows first while the overlay stays hidden.
		assertTrue(shown.toString(), shown.contains("Touch the page to show the controls."));
		assertEquals(View.GONE, HtmlModeActivity.getOverlayView(activity).getVisibility());
		assertEquals(base + "/web/home.html", shadowOf(activity.webView).getLastLoadedUrl());
		// The first touch on the page hides the hint and shows the floating back button.
		touch(activity.webView, MotionEvent.ACTION_DOWN);
		assertEquals(View.GONE, HtmlModeActivity.getHintView(activity).getVisibility());
		View back = HtmlModeActivity.getBackButton(activity);
		assertEquals(View.VISIBLE, back.getVisibility());
		// dragging the bottom button moves it and shows no toolbar
		View bottom = HtmlModeActivity.getToolbarButton(activity);
		touch(bottom, MotionEvent.ACTION_DOWN);
		bottom.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 5, 60, 0));
		touch(bottom, MotionEvent.ACTION_UP);
		// After the drag the back button is still visible, and no toolbar has appeared.
		assertEquals(View.VISIBLE, back.getVisibility());
		touch(back, MotionEvent.ACTION_DOWN);
		touch(back, MotionEvent.ACTION_UP);
		// At the root page, with no history, back asks before leaving, using the exit_confirm
		// text.
		assertEquals(activity.getString(R.string.exit_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		app.step("tap Cancel");
		// with a page to go back to, back goes there
		visit(activity.webView, "/web/home.html", "/web/b.html");
		// With home then b in the history, back goes to home instead of asking.
		touch(back, MotionEvent.ACTION_DOWN);
		touch(back, MotionEvent.ACTION_UP);
		assertEquals(base + "/web/home.html", activity.webView.getUrl());
	}

	@Test
	public void phoneGapShowsTheSplashThenTheStartPage() throws Exception {
		app.start();
		app.step("tap H5 shell");
		PhoneGap gap = (PhoneGap) app.top();
		// With the default splash delay the splash is already hidden and the start page loaded by
		// the time the step returns.
		assertEquals(View.GONE, PhoneGap.splashViewToHide(gap).getVisibility());
		assertEquals(base + "/web/home.html", shadowOf(PhoneGap.webView(gap)).getLastLoadedUrl());
		// The shell's plugin manager maps the service name to the app's plugin class name.
		assertEquals("cn.zhui.client2951893.PhoneGapZhuiPlugin", PhoneGap.webView(gap).pluginManager.services.get("PhoneGapZhuiPlugin"));
		// a long splash: a touch skips it
		app.step("back");
		// A 600000 ms delay keeps the splash up, and no web view exists until a touch.
		StubServer.data.getJSONObject("main").getJSONObject("splash").put("Delay", 600000);
		app.step("tap H5 shell");
		PhoneGap second = (PhoneGap) app.top();
		assertEquals(View.VISIBLE, PhoneGap.splashViewToHide(second).getVisibility());
		assertNull(PhoneGap.webView(second));
		touch(PhoneGap.splashLayoutToTouch(second), MotionEvent.ACTION_DOWN);
		// The web view is created only after the touch, so the test waits until it exists and has
		// loaded a URL.
		until(() -> PhoneGap.webView(second) != null && shadowOf(PhoneGap.webView(second)).getLastLoadedUrl() != null);
		assertEquals(View.GONE, PhoneGap.splashViewToHide(second).getVisibility());
	}

	@Test
	public void mainWebPageAsksBeforeADownload() throws Exception {
		// Serving before launching lets the main page's webUrl be set before the main screen reads
		// it.
		app.serve();
		StubServer.data.getJSONObject("main").put("webUrl", "/web/home.html");
		app.launch();
		main activity = (main) app.top();
		assertEquals(base + "/web/home.html", shadowOf(activity.webView).getLastLoadedUrl());
		// The history makes the PDF the current page, the one the download came from.
		visit(activity.webView, "/web/home.html", "/web/price.pdf");
		shadowOf(activity.webView).getDownloadListener().onDownloadStart(base + "/web/price.pdf", "", "", "application/pdf", 1);
		app.step("tap Cancel");
		// After Cancel the view is back on the page before the download.
		assertEquals(base + "/web/home.html", activity.webView.getUrl());
		shadowOf(activity.webView).getDownloadListener().onDownloadStart(base + "/web/price.pdf", "", "", "application/pdf", 1);
		app.step("tap OK");
		assertEquals(base + "/web/price.pdf", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getDataString());
	}

	private ContentShowView view() {
		return find(app.top().getWindow().getDecorView(), ContentShowView.class);
	}

	private String html() {
		// Data of the last loadDataWithBaseURL call, since the article view renders from HTML
		// strings rather than URLs.
		return shadowOf(view().webView).getLastLoadDataWithBaseURL().data;
	}

	private static WebViewClient client(ContentShowView view) {
		return shadowOf(view.webView).getWebViewClient();
	}

	private static JSONObject article(String id) throws Exception {
		return StubServer.data.getJSONObject("contents").getJSONObject(id);
	}

	private static SharedPreferences prefs() {
		// The htmlshow preferences hold the reader's text size and night mode.
		return RuntimeEnvironment.getApplication().getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	}

	/** The pages that the web view went through, as its history keeps them. */
	private void visit(WebView view, String... paths) {
		for (String path : paths) {
			shadowOf(view).pushEntryToHistory(base + path);
		}
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// The event is dispatched at (5, 5) with down time equal to event time and no meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
	}

	/** Lets the UI thread and the app's threads run until the condition holds. */
	private static void until(BooleanSupplier condition) throws Exception {
		// At most 500 rounds of 20 ms, about 10 s, before the final assertion fails.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Depth-first search that returns the first view of the type, the root included, or null when
	 * there is none.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		// The loop runs only for a ViewGroup, so a leaf ends its branch at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
