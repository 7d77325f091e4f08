/*
 * Drives a logged-in user through the item list screen with scripted taps and scrolls against
 * StubServer. Each test checks the rows shown, the number of items the list has loaded, and the
 * user record the server holds afterwards. The @Before method stores a login string before the app
 * starts, so every test begins logged in. The list helper reaches the list module as the first
 * child of the top screen's sliding container.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListView;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemListTest {
	private final AppRun app = new AppRun();

	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		// The login string must be committed before app.start, or the app would start logged out;
		// alice() then reads the first user record, whose hidden and favs arrays the tests check.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		app.start();
	}

	private org.json.JSONObject alice() throws Exception {
		return StubServer.data.getJSONArray("users").getJSONObject(0);
	}

	@Test
	public void rowTapShowsChildrenAndAnEmptyListSaysSo() throws Exception {
		List<String> shown = app.step("tap Catalog");
		assertTrue(shown.toString(), shown.containsAll(List.of("Phones", "Books", "Gift cards")));
		// Opening a category replaces its siblings with its own children, which is why Phones
		// disappears once Books is open.
		shown = app.step("tap Books");
		assertTrue(shown.toString(), shown.containsAll(List.of("Book 1", "Book 2", "Book 3")));
		assertFalse(shown.contains("Phones"));
		app.step("back");
		app.step("tap Catalog");
		// Gift cards has no children, so the list shows its empty-state text in place of rows.
		assertTrue(app.step("tap Gift cards").contains("Nothing here yet."));
	}

	@Test
	public void endOfListLoadsTheNextPageAfterThisOne() throws Exception {
		app.step("tap Catalog");
		app.step("tap Phones");
		// Reaching the end of the list fetches the following page, which takes the loaded count to
		// 25. A second scroll finds no further page, so no more row appears.
		List<String> shown = app.step("scroll @id/clist");
		assertTrue(shown.toString(), shown.contains("Phone 21 ★"));
		assertEquals(25, CListView.getItems(list()).size());
		assertFalse(app.step("scroll @id/clist").contains("Load more…"));
	}

	@Test
	public void moreRowLoadsTheNextPageOfAShortList() throws Exception {
		app.step("tap Catalog");
		// The page size is shrunk before Phones opens, so the first page is 3 products plus a more
		// row. Tapping that row adds products 4 to 6, giving 6 products and the more row, 7 items
		// in all.
		CListView.getListOptions(list()).pageSize = 3;
		List<String> shown = app.step("tap Phones");
		assertTrue(shown.toString(), shown.contains("Load more…") && shown.contains("Phone 3 ★"));
		assertFalse(shown.contains("Phone 4 ★"));
		shown = app.step("tap Load more…");
		assertTrue(shown.toString(), shown.contains("Phone 1 ★") && shown.contains("Phone 6 ★"));
		assertEquals(7, CListView.getItems(list()).size());
		// a recycled row takes the look of its own kind: the more row shows no product's picture, a product's row its status icon
		ListView rows = (ListView) list().findViewById(R.id.clist);
		// The more row, which is the last position, is built on a view recycled from product row
		// 0, and then that more-row view is reused for row 0. Each row must reset its own image
		// and status icon rather than keep the other kind's look.
		View more = rows.getAdapter().getView(CListView.getItems(list()).size() - 1, rows.getAdapter().getView(0, null, rows), rows);
		assertEquals(View.GONE, more.findViewById(R.id.itemImage).getVisibility());
		View product = rows.getAdapter().getView(0, more, rows);
		assertEquals(View.VISIBLE, product.findViewById(R.id.statusicon).getVisibility());
	}

	@Test
	public void menuActionsHideTheRowOrShowTheNewList() throws Exception {
		app.step("tap Catalog");
		app.step("tap Books");
		// With Book 1 hidden, the first row's menu belongs to Book 2, so the next menu action
		// applies to it.
		app.step("tap >>");
		List<String> shown = app.step("tap Hide");
		assertFalse(shown.toString(), shown.contains("Book 1"));
		assertTrue(shown.contains("Book 2"));
		assertEquals("b1", alice().getJSONArray("hidden").getString(0));

		app.step("tap >>");
		shown = app.step("tap Favourite");
		assertTrue(shown.toString(), shown.contains("Book 2 ★"));
		// The new favourite sits at index 23, so the user had 23 favourites before it was
		// appended.
		assertEquals("b2", alice().getJSONArray("favs").getString(23));
	}

	@Test
	public void favouritesPageByPageAndRemoveTakesTheRowAway() throws Exception {
		List<String> shown = app.step("tap Favourites");
		assertTrue(shown.toString(), shown.contains("Phone 1") && shown.contains("Remove"));
		// The first page holds 20 favourites, and the extra item is the more row.
		assertEquals(20 + 1, CListView.getItems(list()).size());
		shown = app.step("tap Remove");
		assertFalse(shown.toString(), shown.contains("Phone 1"));
		assertTrue(shown.contains("[toast] Removed from favourites."));
		// Removing one of 23 favourites leaves 22. Two scrolls then load far enough to reach Phone
		// 23.
		assertEquals(22, alice().getJSONArray("favs").length());
		app.step("scroll @id/clist");
		assertTrue(app.step("scroll @id/clist").contains("Phone 23"));
	}

	private CListView list() {
		// The module view is the first child of the sliding container on the top screen; each call
		// looks it up again, so it follows whichever screen is on top.
		return (CListView) ((android.view.ViewGroup) app.top().findViewById(cn.zhui.client2951893.R.id.sliding)).getChildAt(0);
	}
}
