import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2951893.ImageViewerActivity;
import cn.zhui.client2951893.MediaPlayerActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopFriendDynamicView;
import cn.zhui.client2951893.view.WeShopMessageHistroyListView;
import stub.StubServer;
import unnamed.DynamicItem;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialTest {
	private final AppRun app = new AppRun();

	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
	}

	private static JSONArray data(String key) throws Exception {
		return StubServer.data.getJSONArray(key);
	}

	private static JSONObject last(JSONArray array) throws Exception {
		return array.getJSONObject(array.length() - 1);
	}

	/** Shows the list's first row, as a user scrolling up to it would. */
	private List<String> toTop(int list) throws Exception {
		((ListView) app.top().findViewById(list)).setSelection(0);
		return app.idle();
	}

	/** Taps the first part with the id that a row of the list shows. */
	private List<String> tapInList(int list, int id) throws Exception {
		ViewGroup rows = (ViewGroup) app.top().findViewById(list);
		for (int i = 0; i < rows.getChildCount(); i++) {
			View part = rows.getChildAt(i).findViewById(id);
			if (part != null && part.isShown()) {
				part.performClick();
				break;
			}
		}
		return app.idle();
	}

	/**
	 * Taps OK until no message says the text. A list whose load failed may lay itself out once more
	 * before the message shows, and a list at its edge then asks again, with a message of its own.
	 */
	private void dismissAll(String message) throws Exception {
		while (app.step("tap OK").contains(message)) {
		}
	}

	private WebView web() {
		View hosted = ((ViewGroup) app.top().findViewById(R.id.sliding)).getChildAt(0);
		return hosted instanceof WebView ? (WebView) hosted : hosted instanceof ViewGroup && ((ViewGroup) hosted).getChildAt(0) instanceof WebView
				? (WebView) ((ViewGroup) hosted).getChildAt(0) : (WebView) hosted.findViewById(R.id.weibo_web);
	}

	private String html() {
		return shadowOf(web()).getLastLoadDataWithBaseURL().data;
	}

	/** Follows the page's link to its action with the index. */
	private List<String> link(int action) throws Exception {
		shadowOf(web()).getWebViewClient().shouldOverrideUrlLoading(web(), RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/Jump.aspx?Action=" + action);
		return app.idle();
	}

	@Test
	public void chatShowsAPageLoadsOlderMessagesAndSends() throws Exception {
		app.start();
		app.step("tap My orders (5)");
		List<String> shown = app.step("tap Contact seller");
		assertTrue(shown.toString(), shown.containsAll(List.of("Phone Shop", "It ships this afternoon.", "2026-12-01 14:05:00")));
		assertFalse(shown.contains("Yes, all colours are in stock."));
		// a page that is refused or that fails to come is asked for again
		ListView messages = (ListView) app.top().findViewById(R.id.msg_list);
		UrlBuilder.loginStr = "";
		assertTrue(app.step("tap Earlier messages").contains("Please log in first."));
		UrlBuilder.loginStr = "alice-token";
		dismissAll("Please log in first.");
		StubServer.setDown(true);
		app.step("tap Earlier messages");
		StubServer.setDown(false);
		app.step("tap OK");
		// while a page loads, the "more" row still shows
		WeShopMessageHistroyListView chat = (WeShopMessageHistroyListView) ((ViewGroup) app.top().findViewById(R.id.sliding)).getChildAt(0);
		WeShopMessageHistroyListView.setLoading(chat, true);
		assertNotNull(messages.getAdapter().getView(0, null, messages));
		WeShopMessageHistroyListView.setLoading(chat, false);
		// scrolling up to the "more" row loads the page before, and a tap on the row does not load it twice
		app.step("tap Earlier messages");
		shown = toTop(R.id.msg_list);
		assertTrue(shown.toString(), shown.containsAll(List.of("Hello, is Phone 1 still in stock?", "Yes, all colours are in stock.")));
		assertFalse(shown.contains("Earlier messages"));
		// the linked item opens in the panel, and closes
		shown = tapInList(R.id.msg_list, R.id.btn_detail);
		assertTrue(shown.toString(), shown.containsAll(List.of("Phone 1", "¥901 · in stock")));
		app.step("tap Close");
		assertEquals(View.GONE, app.top().findViewById(R.id.msg_panel).getVisibility());
		app.step("type @id/msg_input Hi there");
		shown = app.step("tap Send");
		assertTrue(shown.contains("Hi there") && shown.contains("[Type a message]"));
		JSONObject sent = last(data("messages"));
		assertEquals("Hi there", sent.getString("text"));
		assertEquals(9, sent.getInt("to"));
		assertTrue(app.step("tap Send").contains("Please type a message."));
		assertEquals(sent, last(data("messages")));
	}

	@Test
	public void inboxShowsUnreadCountsPagesAndReloadsAfterAChat() throws Exception {
		app.serve();
		for (int i = 0; i < 25; i++) {
			StubServer.data.getJSONObject("contacts").put(Integer.toString(100 + i), new JSONObject().put("name", "Shop " + i));
			data("messages").put(new JSONObject().put("id", 100 + i).put("from", 100 + i).put("to", 1).put("text", "Hello " + i).put("time", String.format("2026-11-01 10:%02d:00", i)).put("read", true));
		}
		app.launch();
		List<String> shown = app.step("tap Messages");
		assertTrue(shown.toString(), shown.containsAll(List.of("Phone Shop", "It ships this afternoon.", "12-01 14:05", "2", "Book Nook", "Your books are on the way.", "1")));
		ListView list = (ListView) app.top().findViewById(R.id.msg_last_list);
		assertEquals(20, list.getAdapter().getCount() - 1);
		// a page that is refused is asked for again
		UrlBuilder.loginStr = "";
		assertTrue(app.step("scroll @id/msg_last_list").contains("Please log in first."));
		UrlBuilder.loginStr = "alice-token";
		dismissAll("Please log in first.");
		app.step("scroll @id/msg_last_list");
		assertEquals(27, list.getAdapter().getCount() - 1);
		// the chat that a row opens reads its messages; leaving it reloads the inbox from its first page
		assertTrue(app.step("tap Book Nook").contains("Your books are on the way."));
		shown = app.step("back");
		assertTrue(shown.toString(), shown.contains("Book Nook") && shown.contains("2") && !shown.contains("1"));
		assertEquals(20, ((ListView) app.top().findViewById(R.id.msg_last_list)).getAdapter().getCount() - 1);
	}

	/** A new user who follows alice, as her home page's follow button does. */
	private void startAsAliceFollower() throws Exception {
		app.serve();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
		app.launch();
		data("users").getJSONObject(1).put("follows", new JSONArray().put(1));
		app.step("tap Me");
	}

	private static MotionEvent touch(int action, float y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
	}

	@Test
	public void feedShowsEachKindRefreshesAndLoadsMore() throws Exception {
		startAsAliceFollower();
		for (int i = 0; i < 25; i++) {
			JSONObject entry = new JSONObject().put("ID", 10 + i).put("user", 1).put("Type", i == 22 ? 4 : 1).put("Subtitle", "News " + i).put("Time", "2026-11-01 08:00");
			data("feed").put(entry.put("comments", new JSONArray()).put("forwards", new JSONArray()));
		}
		List<String> shown = app.step("tap Friends' feed");
		assertTrue(shown.toString(), shown.containsAll(List.of("alice", "New phones arrive on Friday.", "2026-12-10", "09:00", "Comments 12 · Forwards 1", "Unboxing Phone 1",
				"This week's books", "Phone 2 in every colour")));
		WeShopFriendDynamicView feed = (WeShopFriendDynamicView) ((ViewGroup) app.top().findViewById(R.id.sliding)).getChildAt(0);
		assertEquals(20, WeShopFriendDynamicView.getItems(feed).size());
		// the video's stills play it
		assertEquals(MediaPlayerActivity.class.getName(), tapInList(R.id.fd_list, R.id.fd_photos).get(0));
		app.step("back");
		// the gallery's pictures preview their source, which opens in the viewer
		assertTrue(app.step("tap @id/fd_grid").contains("Tap to view"));
		assertEquals(ImageViewerActivity.class.getName(), app.step("tap Tap to view").get(0));
		assertTrue(shadowOf(((ImageViewerActivity) app.top()).webView).getLastLoadedUrl().endsWith("/img/p2.png"));
		app.step("back");
		// pulling the list down loads it anew
		data("feed").getJSONObject(0).put("Subtitle", "New phones arrive on Monday.");
		View list = app.top().findViewById(R.id.fd_list);
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 400));
		assertTrue(app.idle().contains("New phones arrive on Monday."));
		assertEquals(20, WeShopFriendDynamicView.getItems(feed).size());
		assertFalse(WeShopFriendDynamicView.getFooter(feed).allLoaded);
		// a page that fails to come is asked for again at the next scroll to the end
		StubServer.setDown(true);
		app.step("scroll @id/fd_list");
		StubServer.setDown(false);
		// the end of the list loads the last page, less the gallery entry that has no product
		app.step("scroll @id/fd_list");
		List<String> titles = new ArrayList<String>();
		for (Object entry : WeShopFriendDynamicView.getItems(feed)) {
			titles.add(((DynamicItem) entry).subtitle);
		}
		assertEquals(29, titles.size());
		assertTrue(titles.toString(), titles.contains("News 24") && !titles.contains("News 22"));
		assertTrue(WeShopFriendDynamicView.getFooter(feed).allLoaded);
	}

	@Test
	public void postShowsItsListsTakesACommentAndReloads() throws Exception {
		startAsAliceFollower();
		app.step("tap Friends' feed");
		List<String> shown = app.step("tap Comments 12 · Forwards 1");
		assertTrue(shown.toString(), shown.containsAll(List.of("New phones arrive on Friday.", "Comments", "Forwards", "Comment 1", "Comment 10", "Load more")));
		assertTrue(html(), html().contains("Comments 12 · Forwards 1"));
		shown = app.step("tap Load more");
		assertTrue(shown.toString(), shown.contains("Comment 12") && !shown.contains("Load more"));
		assertTrue(app.step("tap Forwards").contains("Good news"));
		link(1);
		app.step("type @id/field1 Nice phones");
		assertTrue(app.step("tap Submit").contains("Commented."));
		app.step("tap OK");
		app.step("back");
		JSONObject comment = last(data("feed").getJSONObject(0).getJSONArray("comments"));
		assertEquals("Nice phones", comment.getString("text"));
		assertEquals(2, comment.getInt("user"));
		// a screen opened from the post that closes with a result, as the chat does, loads the post anew
		assertTrue(link(3).contains("[Type a message]"));
		app.step("back");
		assertTrue(html(), html().contains("Comments 13 · Forwards 1"));
	}

	@Test
	public void personPageShowsTheProfileAndListsAndRetriesAFailedLoad() throws Exception {
		startAsAliceFollower();
		app.step("tap Friends' feed");
		app.step("tap Comments 12 · Forwards 1");
		link(0);
		assertTrue(html(), html().contains("<h2>alice</h2>") && html().contains("Following 0 · Fans 1") && html().contains("Phone 2 in every colour</a> 2026-12-07 16:45"));
		assertTrue(link(4).containsAll(List.of("Phone 2 in every colour", "Load more")));
		// back on the person page it loads itself anew; a load that fails offers a retry
		StubServer.setDown(true);
		List<String> shown = app.step("back");
		assertTrue(shown.toString(), shown.containsAll(List.of("The page could not be loaded.", "Retry", "Cancel")));
		StubServer.setDown(false);
		data("feed").getJSONObject(3).put("Subtitle", "Phone 2, all colours");
		app.step("tap Retry");
		assertTrue(html(), html().contains("Phone 2, all colours"));
	}
}
