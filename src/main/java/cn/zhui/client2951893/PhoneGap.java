/*
 * Hosts a page in a Cordova web view behind a splash screen. onCreate builds the root frame,
 * resets both static latches and starts SplashHolder with this screen on its own thread. The
 * static accessors hand the root, splash layout, splash image, fade task and web view to code that
 * holds the screen, and several of them return the same object under different names. initWebView
 * must run before loadStartUrl.
 */
package cn.zhui.client2951893;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;

import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutRunnable;
import unnamed.SplashHolder;
import unnamed.SplashSettings;

/**
 * The HTML5 shell: the app's splash, then the page that the intent's "url" names in a Cordova
 * web view with the app's plugin. SplashHolder runs the start; the accessors below are its
 * tasks' own names for the splash layout and image.
 */
public class PhoneGap extends Activity {
	/**
	 * Static, with a count of one: a waiter blocks until one countDown, and every instance shares
	 * the pair.
	 */
	private static CountDownLatch splashLatch = new CountDownLatch(1);
	private static CountDownLatch iconLatch = new CountDownLatch(1);

	public final Handler handler = new Handler();
	public SplashSettings splash = new SplashSettings(null);
	private FrameLayout root;
	private LinearLayout splashLayout;
	private ImageView splashImage;
	private CordovaWebView webView;
	private boolean imageShown;
	/**
	 * One FadeOutRunnable per screen, returned unchanged by hideSplashTask, so a posted run can be
	 * removed by the same reference.
	 */
	private final Runnable hideSplashTask = new FadeOutRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = new FrameLayout(this);
		// A CountDownLatch cannot be reset, so new ones are made here; a latch left at zero by an
		// earlier screen would let waiters pass at once.
		splashLatch = new CountDownLatch(1);
		iconLatch = new CountDownLatch(1);
		// onCreate does not wait for SplashHolder; it returns while that thread runs.
		new Thread(new SplashHolder(this)).start();
	}

	public static CountDownLatch splashLatch() {
		return splashLatch;
	}

	public static CountDownLatch iconLatch() {
		return iconLatch;
	}

	public static Runnable hideSplashTask(PhoneGap g) {
		return g.hideSplashTask;
	}

	public static FrameLayout rootView(PhoneGap g) {
		return g.root;
	}

	public static FrameLayout rootViewToHoldLayout(PhoneGap g) {
		return g.root;
	}

	public static void setSplashLayout(PhoneGap g, LinearLayout layout) {
		g.splashLayout = layout;
	}

	public static LinearLayout splashLayoutToFill(PhoneGap g) {
		return g.splashLayout;
	}

	public static LinearLayout splashLayoutToCenter(PhoneGap g) {
		return g.splashLayout;
	}

	public static LinearLayout splashLayoutToOrient(PhoneGap g) {
		return g.splashLayout;
	}

	public static LinearLayout splashLayoutToPaint(PhoneGap g) {
		return g.splashLayout;
	}

	public static LinearLayout splashLayoutToTouch(PhoneGap g) {
		return g.splashLayout;
	}

	public static LinearLayout splashLayoutToHoldImage(PhoneGap g) {
		return g.splashLayout;
	}

	public static LinearLayout splashLayoutToAdd(PhoneGap g) {
		return g.splashLayout;
	}

	public static View splashViewToFade(PhoneGap g) {
		return g.splashLayout;
	}

	public static View splashViewToHide(PhoneGap g) {
		return g.splashLayout;
	}

	public static View splashViewToHideOnClick(PhoneGap g) {
		return g.splashLayout;
	}

	public static View splashViewToHideOnTouch(PhoneGap g) {
		return g.splashLayout;
	}

	public static void setSplashImage(PhoneGap g, ImageView image) {
		g.splashImage = image;
	}

	public static ImageView splashImageToSize(PhoneGap g) {
		return g.splashImage;
	}

	public static ImageView splashImageToAdd(PhoneGap g) {
		return g.splashImage;
	}

	public static ImageView splashImageToLoad(PhoneGap g) {
		return g.splashImage;
	}

	public static void setImageShown(PhoneGap g, boolean shown) {
		g.imageShown = shown;
	}

	/** The web view, under the splash. */
	public static void initWebView(PhoneGap g) {
		g.webView = new CordovaWebView(g);
		g.webView.getSettings().setJavaScriptEnabled(true);
		// Index 0 places the web view beneath views already in the root, such as the splash; -1 is
		// MATCH_PARENT in both directions.
		g.root.addView(g.webView, 0, new FrameLayout.LayoutParams(-1, -1));
	}

	public static CordovaWebView webView(PhoneGap g) {
		return g.webView;
	}

	public static void loadStartUrl(PhoneGap g, String url) {
		// Needs initWebView first, because before it runs the web view field is null.
		g.webView.loadUrl(url);
	}
}
