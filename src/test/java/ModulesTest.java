/*
 * Checks how main-screen entries open their modules and how those modules behave. It covers single
 * pages, groups shown as tabs, the mixed module page, its swipe-locking gallery, alert replies
 * with their result codes, and launching a module for a result. The @Before method only stores the
 * login string, and each test calls app.start itself. Touches are built by hand as MotionEvent
 * sequences. The find helper searches the view tree for a view of a given class when no id reaches
 * it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.AlertDialogActivity;
import cn.zhui.client2951893.component.MyGallery;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModulesTest {
	private final AppRun app = new AppRun();

	@Before
	public void logInAsAlice() {
		AppRun.noticesOff();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
	}

	@Test
	public void itemOpensItsModuleAndBackReturnsToMain() throws Exception {
		app.start();
		List<String> shown = app.step("tap Showcase");
		// app.step returns what is on screen, with the top activity's class name first, so this
		// checks that a BaseActivity opened.
		assertEquals(BaseActivity.class.getName(), shown.get(0));
		assertTrue(shown.toString(), shown.contains("Showcase"));
		// the header's back button lights its text while pressed
		View back = app.top().findViewById(cn.zhui.client2951893.R.id.header_back);
		long now = SystemClock.uptimeMillis();
		// Pressing the header's back button turns its text white, and releasing it turns the text
		// black again. Both events share one time, because only the action matters here.
		back.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(Color.WHITE, ((TextView) back.findViewWithTag("mText")).getCurrentTextColor());
		back.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(Color.BLACK, ((TextView) back.findViewWithTag("mText")).getCurrentTextColor());
		assertEquals("cn.zhui.client2951893.main", app.step("back").get(0));
	}

	@Test
	public void groupOpensItsFirstItemWithTheOthersBeside() throws Exception {
		app.start();
		// A group entry opens its first item, Catalog, with the group's other items as tabs beside
		// it. Tapping the Favourites tab replaces the Catalog rows with the favourites.
		List<String> shown = app.step("tap Catalog (2)");
		assertTrue(shown.toString(), shown.containsAll(List.of("Catalog", "Favourites", "Phones", "Books")));
		// the tab shows the group's other item in place of the first
		shown = app.step("tap Favourites");
		assertTrue(shown.toString(), shown.contains("Phone 1"));
		assertFalse(shown.contains("Books"));
		// the feature panel lists the pages too
		app.step("tap More");
		shown = app.step("tap Catalog");
		assertTrue(shown.toString(), shown.contains("Books"));
		// The feature panel reopens Catalog, and the screen still has exactly two tabs, one per
		// item in the group.
		assertEquals(2, ((ViewGroup) app.top().findViewById(cn.zhui.client2951893.R.id.tabs)).getChildCount());
	}

	@Test
	public void modulePageShowsEveryKindAndOpensEntries() throws Exception {
		app.start();
		List<String> shown = app.step("tap Showcase");
		// grid, list, roller and the layout that the server names
		assertTrue(shown.toString(), shown.containsAll(List.of("Phones", "Gift cards", "Phone 1", "Our best seller", "Welcome to the shop", "All books")));
		// The roller shows one of its two banners at a time, so either text is accepted.
		assertTrue(shown.toString(), shown.contains("Free delivery this week") || shown.contains("Books at half price"));
		shown = app.step("tap Books");
		assertTrue(shown.toString(), shown.containsAll(List.of("Book 1", "Book 3")));
		assertFalse(shown.contains("Phone 1"));
	}

	@Test
	public void galleryDraggedOffItsFirstPictureLocksTheSwipe() throws Exception {
		app.start();
		app.step("tap Showcase");
		BaseActivity activity = (BaseActivity) app.top();
		MyGallery gallery = find(activity.getWindow().getDecorView(), MyGallery.class);
		long now = SystemClock.uptimeMillis();
		// Selecting item 1 takes the gallery off its first picture; the listener is called by hand
		// because setSelection alone may not notify it.
		gallery.setSelection(1);
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 1, 1);
		// The activity and the gallery each get the down, the one-pixel move and the up in turn,
		// as a real touch would reach them. While the finger is down on the gallery, gestures stay
		// off and the container refuses a swipe; after the up, both return.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 6, 5, 0));
		assertFalse(activity.slidingLayout.gesturesEnabled);
		assertFalse(swipeTaken(activity));
		gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 6, 5, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 6, 5, 0));
		assertTrue(activity.slidingLayout.gesturesEnabled);
		assertTrue(swipeTaken(activity));
	}

	/** Whether the page's container takes a rightward swipe for itself. */
	private static boolean swipeTaken(BaseActivity activity) {
		long now = SystemClock.uptimeMillis();
		// A down at (100, 200) followed 50 ms later by a move to (160, 202) is a 60-pixel
		// rightward drag with 2 pixels of drift. It returns true only if the container intercepts
		// the move.
		activity.slidingLayout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
		return activity.slidingLayout.onInterceptTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 160, 202, 0));
	}

	@Test
	public void replyWithActionsOffersThemAndHomeReloads() throws Exception {
		app.start();
		List<String> shown = app.step("tap Members");
		assertEquals(AlertDialogActivity.class.getName(), shown.get(0));
		assertTrue(shown.toString(), shown.contains("This page is for members only."));
		// The first main-screen item is renamed on the server, so seeing Showroom afterwards
		// proves that Home reloaded the main screen.
		StubServer.data.getJSONObject("main").getJSONArray("groups").getJSONObject(0).getJSONArray("Items").getJSONObject(0).put("Title", "Showroom");
		shown = app.step("tap Home");
		assertEquals("cn.zhui.client2951893.main", shown.get(0));
		assertTrue(shown.toString(), shown.contains("Showroom"));
	}

	@Test
	public void alertResultTypesCloseWithTheirCodeOrGoHome() throws Exception {
		app.start();
		org.json.JSONObject action = StubServer.data.getJSONObject("pages").getJSONObject("members").getJSONArray("Actions").getJSONObject(0);
		// Each of the types 1, 2 and 6 makes Home close the alert with a result code equal to the
		// type. The shadow is taken before the tap because the alert is gone once the tap is
		// processed.
		for (int type : new int[] {1, 2, 6}) {
			action.put("UIControl", type);
			app.step("tap Members");
			ShadowActivity alert = shadowOf(app.top());
			app.step("tap Home");
			assertEquals(type, alert.getResultCode());
			assertEquals("cn.zhui.client2951893.main", app.shown().get(0));
		}
		// back closes the message
		app.step("tap Members");
		assertEquals("cn.zhui.client2951893.main", app.step("back").get(0));
		// Type 7 also returns to main, but unlike the reply test it does not reload. The renamed
		// item therefore stays hidden.
		action.put("UIControl", 7);
		StubServer.data.getJSONObject("main").getJSONArray("groups").getJSONObject(0).getJSONArray("Items").getJSONObject(0).put("Title", "Showroom");
		app.step("tap Members");
		List<String> shown = app.step("tap Home");
		assertEquals("cn.zhui.client2951893.main", shown.get(0));
		assertFalse(shown.contains("Showroom"));
	}

	@Test
	public void modeOneOpensForAResult() throws Exception {
		app.start();
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.ITEM_LIST;
		item.pageUrl = "/weshop/item/WsItemList";
		// Mode "1" starts the module for a result with request code 60234, in a BaseActivity.
		ActionLauncher.launchWithMode(app.top(), item, "1", null, null);
		ShadowActivity.IntentForResult started = shadowOf(app.top()).peekNextStartedActivityForResult();
		assertEquals(60234, started.requestCode);
		assertEquals(BaseActivity.class.getName(), started.intent.getComponent().getClassName());
	}

	/**
	 * The search is depth-first and checks each view before its children, so it returns the first
	 * match in tree order, or null if the tree has none.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
