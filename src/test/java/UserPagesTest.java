/*
 * Exercises the pages reached from the Me tab: a person's home page with follow and
 * pull-to-refresh, the user center and its options screen, and the address list with its editor
 * and the three-level region picker. Each test logs in as alice by writing her token, serves the
 * stub server, launches, and walks the screens through AppRun steps named by their shown labels.
 * It then checks both the shown texts and the JSON that the server keeps in its users array, where
 * index 0 holds alice's addresses and products. Helpers reach into the hosted view and into list
 * rows for taps that labels can't address.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopPersonalCenterView;
import stub.StubServer;
import unnamed.ReceiverInfo;
import unnamed.ShopItemAdapter;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserPagesTest {
	private final AppRun app = new AppRun();

	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		// serve runs in setup, before each test edits StubServer.data and launches, so the test's
		// changes apply to the served data.
		app.serve();
	}

	/**
	 * Index 0 is alice; index 1 exists only after a test with a cleared login has launched and
	 * registered a new user.
	 */
	private static JSONObject user(int index) throws Exception {
		return StubServer.data.getJSONArray("users").getJSONObject(index);
	}

	/**
	 * The page's content view is the first child of the sliding container; tests cast it to the
	 * view class of the page they expect.
	 */
	private View hosted() {
		return ((ViewGroup) app.top().findViewById(R.id.sliding)).getChildAt(0);
	}

	/** Clicks the view with the id in the list's row at the index. */
	private List<String> tapInRow(int list, int row, int id) throws Exception {
		((ViewGroup) app.top().findViewById(list)).getChildAt(row).findViewById(id).performClick();
		// A ListView's children are only the rows laid out on screen, so the row index counts
		// visible rows, not adapter positions; a missing row or part throws a
		// NullPointerException.
		return app.idle();
	}

	/**
	 * Both times are now and x is fixed at 10; a DOWN at y 10 followed by MOVE and UP at y 400
	 * gives the downward drag that the pull tests use.
	 */
	private static MotionEvent touch(int action, float y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
	}

	@Test
	public void homePageFollowsPagesAndRefreshes() throws Exception {
		// a new user visits the shop owner, alice
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
		// The preferences were cleared just above, so this launch registers a new user as
		// users[1].
		app.launch();
		app.step("tap Me");
		List<String> shown = app.step("tap The shop owner");
		assertTrue(shown.toString(), shown.containsAll(List.of("alice", "Fans 0", "Following 0", "Follow TA", "Phone 1", "¥901.00")));
		WeShopPersonalCenterView home = (WeShopPersonalCenterView) hosted();
		app.step("scroll @id/pc_list");
		// One scroll to the list's end is expected to leave 25 products held by the home page.
		assertEquals(25, WeShopPersonalCenterView.getProducts(home).size());
		assertTrue(app.step("tap Follow TA").containsAll(List.of("Fans 1", "Followed")));
		// The follow is stored on the new user's follows array, with alice's id 1 as its first
		// entry.
		assertEquals(1, user(1).getJSONArray("follows").getInt(0));
		// the unfollow shows the count after the fan is gone
		assertTrue(app.step("tap Followed").containsAll(List.of("Fans 0", "Follow TA")));
		assertEquals(0, user(1).getJSONArray("follows").length());
		// a shared post without a picture shows its text
		user(0).getJSONArray("posts").getJSONObject(0).getJSONObject("ImageBlock").put("Pics", new JSONArray());
		shown = app.step("tap Shops");
		assertTrue(shown.toString(), shown.containsAll(List.of("Shared a book", "Book 1, a good read", "Opened a shop", "Visit the phone shop")));
		// a post's row recycled from a row of the other type is made anew
		ShopItemAdapter posts = WeShopPersonalCenterView.getShopAdapter(home);
		// getView for position 1 gives a row of the other view type, which is then passed as
		// convertView for position 0; the adapter must not fill that row, and text4 must hold the
		// post's text.
		View row = posts.getView(0, posts.getView(1, null, WeShopPersonalCenterView.getListView(home)), WeShopPersonalCenterView.getListView(home));
		assertEquals("Book 1, a good read", ((TextView) row.findViewById(R.id.text4)).getText().toString());
		app.step("tap Products");
		// pulling the page down past its top reloads the list from the stand-in
		user(0).put("products", new JSONArray().put("b1").put("b2").put("b3"));
		View scroll = app.top().findViewById(R.id.pc_scroll);
		scroll.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
		scroll.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400));
		scroll.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 400));
		assertTrue(app.idle().contains("Book 1"));
		assertEquals(3, WeShopPersonalCenterView.getProducts(home).size());

		// Back on the Me page, the new user's own name opens that user's home page, which has no
		// products and refuses a follow of oneself.
		app.step("back");
		shown = app.step("tap " + user(1).getString("username"));
		assertTrue(shown.toString(), shown.containsAll(List.of("Fans 0", "Nothing here yet.")));
		assertTrue(app.step("tap Follow TA").contains("You can't follow yourself."));
	}

	@Test
	public void userCenterShowsTheUserAndOpensTheOptions() throws Exception {
		// The hideAccount flag in the main data is expected to reach the options screen as its
		// HideAccount extra.
		StubServer.data.getJSONObject("main").put("hideAccount", true);
		app.launch();
		List<String> shown = app.step("tap Me");
		assertTrue(shown.toString(), shown.containsAll(List.of("alice", "Following 0 · Fans 0", "My addresses", "Favourites", "23", "To pay", "Friends' feed")));
		// The label 23 is tapped as shown text and leads to a page that lists Phone 1.
		assertTrue(app.step("tap 23").contains("Phone 1"));
		app.step("back");
		assertEquals("cn.zhui.client2951893.OptionListActivity", app.step("tap Options").get(0));
		Intent options = app.top().getIntent();
		assertTrue(options.getBooleanExtra("isFromUserInfo", false) && options.getBooleanExtra("HideAccount", false));
		app.step("back");
		// a user center that the stand-in refuses shows its message
		UrlBuilder.loginStr = "";
		// The second back leaves the user center as well, so the next tap on Me builds it again
		// with the cleared token.
		app.step("back");
		assertTrue(app.step("tap Me").contains("Please log in first."));
	}

	@Test
	public void addressListPicksEditsAndDeletes() throws Exception {
		app.launch();
		app.step("tap Me");
		List<String> shown = app.step("tap My addresses");
		assertTrue(shown.toString(), shown.containsAll(List.of("Alice", "Default", "Guangdong Guangzhou Tianhe 1 Pearl Road", "Alice Work", "Zhejiang Hangzhou Xihu 3 West Lake Road")));
		Activity list = app.top();
		tapInRow(R.id.address_list, 1, R.id.name);
		// Tapping the name in row 1 picks that address: the list activity sets the result code
		// 10002 with the chosen ReceiverInfo as its extra.
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals("Alice Work", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);

		// The list is opened again after the pick; tapping a row's phone part opens that address's
		// page instead of picking it.
		app.step("tap My addresses");
		shown = tapInRow(R.id.address_list, 1, R.id.phone);
		assertTrue(shown.toString(), shown.containsAll(List.of("Alice Work", "13800000011", "Zhejiang", "Hangzhou", "Xihu", "3 West Lake Road", "310000")));
		app.step("tap Edit address");
		app.step("type @id/address_street 5 West Lake Road");
		shown = app.step("tap Save");
		assertTrue(shown.toString(), shown.contains("5 West Lake Road") && shown.contains("Delete"));
		// The edit lands on the second address in the server data, index 1, which matches row 1.
		assertEquals("5 West Lake Road", user(0).getJSONArray("addresses").getJSONObject(1).getString("address"));
		shown = app.step("tap Delete");
		assertFalse(shown.toString(), shown.contains("Alice Work"));
		assertEquals(1, user(0).getJSONArray("addresses").length());

		// an address that is gone from the stand-in is refused with its message
		tapInRow(R.id.address_list, 0, R.id.phone);
		// The address is removed from the server data while its page is open, so the delete names
		// an id that no longer exists.
		user(0).getJSONArray("addresses").remove(0);
		assertTrue(app.step("tap Delete").contains("No such address."));
	}

	@Test
	public void newAddressIsCheckedAndSavedWithTheRegionPicked() throws Exception {
		app.launch();
		app.step("tap Me");
		app.step("tap My addresses");
		app.step("tap New address");
		// With no region chosen, Save is refused before any text field is checked.
		assertTrue(app.step("tap Save").contains("[toast] Please choose the province, city and district."));
		app.step("tap Province");
		app.step("tap Guangdong");
		app.step("tap Shenzhen");
		assertTrue(app.step("tap Nanshan").containsAll(List.of("Guangdong", "Shenzhen", "Nanshan")));
		String[][] fields = {{"address_street", "8 Long River Road", "street address"}, {"address_name", "Zoe", "receiver's name"},
				{"address_mobile", "13900000009", "mobile number"}, {"address_postcode", "518000", "post code"}};
		// Each pass taps Save with one field still empty, expects that field's toast, then fills
		// it; the order of fields is the order in which the checks fire.
		for (String[] field : fields) {
			assertTrue(app.step("tap Save").contains("[toast] Please enter the " + field[2] + "."));
			app.step("type @id/" + field[0] + " " + field[1]);
		}
		List<String> shown = app.step("tap Save");
		assertTrue(shown.toString(), shown.containsAll(List.of("Zoe", "Guangdong Shenzhen Nanshan 8 Long River Road", "Alice Work")));
		// The new address is appended as the third entry, with id 3, the district code of the
		// picked region, and isDefault false.
		JSONObject saved = user(0).getJSONArray("addresses").getJSONObject(2);
		assertEquals(3, saved.getInt("id"));
		assertEquals(110201, saved.getInt("district"));
		assertFalse(saved.getBoolean("isDefault"));
		// the street keeps its spaces in the address's page
		assertTrue(tapInRow(R.id.address_list, 2, R.id.phone).contains("8 Long River Road"));
	}

	@Test
	public void cityPickerLoadsEachLevelAndStopsWhereNoneAreBelow() throws Exception {
		app.launch();
		app.step("tap Me");
		app.step("tap My addresses");
		app.step("tap New address");
		List<String> shown = app.step("tap City");
		assertTrue(shown.toString(), shown.containsAll(List.of("Guangdong", "Zhejiang", "Hainan")));
		// A province with no cities shows a dialog instead of going down a level; after OK the
		// list still shows the provinces.
		assertTrue(app.step("tap Hainan").contains("There are no smaller regions here; please choose another."));
		app.step("tap OK");
		shown = app.step("tap Zhejiang");
		assertTrue(shown.toString(), shown.containsAll(List.of("Zhejiang", "Hangzhou", "Ningbo")));
		// A city with no districts is refused the same way, and the picker stays on the cities.
		assertTrue(app.step("tap Ningbo").contains("There are no smaller regions here; please choose another."));
		app.step("tap OK");
		app.step("tap Hangzhou");
		// the province, chosen two levels up, leads back to the provinces
		shown = app.step("tap Zhejiang");
		assertTrue(shown.toString(), shown.contains("Hainan") && !shown.contains("Hangzhou"));
		// Choosing a province, a city and then a district completes the pick, and the editor with
		// its Save button shows again.
		app.step("tap Zhejiang");
		app.step("tap Hangzhou");
		assertTrue(app.step("tap Xihu").containsAll(List.of("Zhejiang", "Hangzhou", "Xihu", "Save")));
	}
}
