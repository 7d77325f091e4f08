/*
 * Exercises the product detail page hosted in the sliding container: its pictures and gallery,
 * spec choice, cart, favourites, shop follow and coupon, comments, related items, sharing and the
 * commodity information page. open walks Catalog, Phones, >> and Details to Phone 1 and keeps the
 * texts it showed in the shown field, which later steps overwrite. Assertions read the texts steps
 * return and the view state WeShopDetailPageView exposes through static getters, while alice reads
 * the first user in StubServer.data to see what the server stored. Some tests change that data
 * between steps so the page meets a server that has moved on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import cn.zhui.client2951893.AlbumActivity;
import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.ShareActivity;
import cn.zhui.client2951893.component.MyBorderTextView;
import cn.zhui.client2951893.component.MyGallery;
import cn.zhui.client2951893.view.WeShopDetailPageView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentItem;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductTest {
	private final AppRun app = new AppRun();
	/**
	 * Texts from the latest step; open sets it too, so a test can assert on the page right after
	 * opening it.
	 */
	private List<String> shown;

	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		app.start();
	}

	/** Opens Phone 1 from the catalogue's list. */
	private WeShopDetailPageView open() throws Exception {
		app.step("tap Catalog");
		app.step("tap Phones");
		app.step("tap >>");
		shown = app.step("tap Details");
		// The page is the first child of the view with id sliding.
		return (WeShopDetailPageView) ((ViewGroup) app.top().findViewById(R.id.sliding)).getChildAt(0);
	}

	private static JSONObject alice() throws Exception {
		// The first user in the users array, returned live, so carts and favourites the server
		// writes show up here.
		return StubServer.data.getJSONArray("users").getJSONObject(0);
	}

	private static boolean launched(int actionType) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Zhui")) {
			if (item.msg.equals("no module for action type " + actionType)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void productShowsItsPicturesThatScrollAndOpen() throws Exception {
		// Counted before the page opens, to compare with the count after its loads.
		long pools = pools();
		WeShopDetailPageView view = open();
		assertTrue(shown.toString(), shown.containsAll(List.of("Phone 1", "¥901.00", "Favourites: 1", "frank", "Good value for the price.")));
		// alice's cart holds 3 pieces
		assertTrue(shown.contains("3"));
		MyGallery gallery = WeShopDetailPageView.getGallery(view);
		assertEquals(3, gallery.getCount());
		// the pictures move on by themselves every 3 s
		for (long end = System.currentTimeMillis() + 15000; gallery.getSelectedItemPosition() == 0 && System.currentTimeMillis() < end;) {
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(gallery.getSelectedItemPosition() > 0);

		shown = app.step("tap Pictures and description");
		// The description screen receives two pictures.
		assertEquals(2, ((List<?>) app.top().getIntent().getSerializableExtra("Pictures")).size());
		app.step("back");
		// Tapping the gallery opens AlbumActivity, whose class name is the step's first text;
		// piclist index 1 is the second picture's path.
		assertEquals(AlbumActivity.class.getName(), app.step("tap @id/detail_gallery").get(0));
		assertEquals("/img/p1-back.png", app.top().getIntent().getStringArrayExtra("piclist")[1]);
		// the page's loads leave no thread pools of their own behind
		assertEquals(pools, pools());
	}

	private static long pools() {
		// Executors' default thread factory names its threads pool-N-thread-M, so this counts the
		// threads of such pools alive now.
		return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("pool-")).count();
	}

	@Test
	public void specsChooseTheSkuItsPriceAndStock() throws Exception {
		WeShopDetailPageView view = open();
		// Add to cart with no SKU chosen opens the spec panel.
		app.step("tap Add to cart");
		MyBorderTextView[] first = WeShopDetailPageView.getFirstSpecButtons(view);
		MyBorderTextView[] second = WeShopDetailPageView.getSecondSpecButtons(view);
		app.step("tap White");
		// White comes in 64 GB only
		assertFalse(second[1].isEnabled());
		shown = app.step("tap 64 GB");
		assertTrue(shown.toString(), shown.contains("In stock: 3") && shown.contains("¥905.00"));
		// White with 64 GB resolves to SKU 1013, which has its own stock and price.
		assertEquals(1013, WeShopDetailPageView.getSkuId(view));
		// clearing the first spec goes back to the base price and frees every second spec
		shown = app.step("tap White");
		// -1 means no SKU is chosen.
		assertEquals(-1, WeShopDetailPageView.getSkuId(view));
		assertTrue(second[1].isEnabled());
		assertTrue(shown.contains("¥901.00"));

		app.step("tap Black");
		app.step("tap 128 GB");
		// 128 GB disables the first spec's second button, the reverse of the check above.
		assertFalse(first[1].isEnabled());
		app.step("tap +");
		app.step("tap +");
		shown = app.step("tap +");
		// the count stops at the stock, and the price is count times the SKU's price
		assertEquals(2, WeShopDetailPageView.getCountPicker(view).getCount());
		assertTrue(shown.toString(), shown.contains("In stock: 2") && shown.contains("¥1902.00"));
	}

	@Test
	public void cartTakesTheChosenSkuAndBuyNowHandsItOn() throws Exception {
		open();
		shown = app.step("tap Add to cart");
		// The first tap only opens the panel and shows no toast.
		assertFalse(shown.toString(), shown.toString().contains("[toast]"));
		// the panel is open: without a SKU the stand-in refuses
		shown = app.step("tap Add to cart");
		assertTrue(shown.toString(), shown.contains("[toast] Please choose the specification first."));
		app.step("tap Black");
		app.step("tap 64 GB");
		app.step("tap +");
		shown = app.step("tap Add to cart");
		// The badge goes from 3 to 5 after adding Black 64 GB with a count of 2, reached by one +.
		assertTrue(shown.toString(), shown.contains("[toast] Added to cart") && shown.contains("5"));
		assertEquals(5, MyApplication.cartCount);
		// The new line is the third in the cart stored on the server.
		JSONObject line = alice().getJSONArray("cart").getJSONObject(2);
		assertEquals(1011, line.getInt("skuId"));
		assertEquals(2, line.getInt("count"));

		// Buy now hands the chosen SKU and count to the confirm order screen.
		shown = app.step("tap Buy now");
		assertTrue(shown.toString(), shown.containsAll(List.of("Confirm order", "Phone 1", "Black, 64 GB", "×2")));
		app.step("back");
		app.step("tap My orders");
		// My orders from the confirm screen opens the list with filter 3 and passes the order info
		// extra.
		assertEquals("FilterType=3", ((unnamed.ActionItem) app.top().getIntent().getSerializableExtra("ActionItem")).actionParam);
		assertTrue(app.top().getIntent().hasExtra("MyOrderInfo"));
	}

	@Test
	public void favouriteFollowsTheStandIn() throws Exception {
		WeShopDetailPageView view = open();
		// Phone 1 starts as a favourite, so the first tap removes it: the server list loses p1 and
		// the favourites strip hides.
		shown = app.step("tap @id/detail_fav_icon");
		assertFalse(alice().getJSONArray("favs").toString().contains("\"p1\""));
		assertTrue(shown.toString(), shown.contains("Favourites: 0"));
		assertEquals(View.GONE, WeShopDetailPageView.getFavoriteLayout(view).getVisibility());
		shown = app.step("tap @id/detail_fav_icon");
		assertTrue(alice().getJSONArray("favs").toString().contains("\"p1\""));
		assertTrue(shown.contains("Favourites: 1"));
		// After adding it again, the grid holds one user, and tapping that cell opens the user
		// home action.
		GridView grid = WeShopDetailPageView.getFavoriteGrid(view);
		assertEquals(1, grid.getCount());
		grid.getAdapter().getView(0, null, grid).performClick();
		app.idle();
		assertEquals(ActionLauncher.USER_HOME, ((ActionItem) app.top().getIntent().getSerializableExtra("ActionItem")).actionType);
		app.step("back");

		// a refused removal leaves the count and the mark as they were
		JSONArray favs = alice().getJSONArray("favs");
		// Dropping the last favourite on the server, without the page knowing, makes the page's
		// next removal fail.
		favs.remove(favs.length() - 1);
		shown = app.step("tap @id/detail_fav_icon");
		assertTrue(shown.toString(), shown.contains("It is not in your favourites.") && shown.contains("Favourites: 1"));
		// The page keeps its favorited flag when the server refuses.
		assertTrue(WeShopDetailPageView.getDetail(view).item.favorited);
	}

	@Test
	public void shopFollowLinksAndCoupon() throws Exception {
		open();
		app.step("tap Shop");
		shown = app.step("tap Follow the shop");
		assertTrue(shown.toString(), shown.contains("[toast] You follow this shop now.") && shown.contains("Unfollow the shop"));
		// After following, uid 1 is the shop's only follower; unfollowing empties the list.
		assertEquals(1, StubServer.data.getJSONArray("shops").getJSONObject(0).getJSONArray("followers").getInt(0));
		shown = app.step("tap Unfollow the shop");
		assertTrue(shown.toString(), shown.contains("[toast] You no longer follow this shop.") && shown.contains("Follow the shop"));
		assertEquals(0, StubServer.data.getJSONArray("shops").getJSONObject(0).getJSONArray("followers").length());
		assertTrue(app.step("tap Enter the shop").contains("Phones and their cases"));
		app.step("back");
		// All items lists the shop's goods, and Phone 2 carries a star.
		assertTrue(app.step("tap All items of Phone Shop").contains("Phone 2 ★"));
		app.step("back");

		assertTrue(app.step("tap Take a coupon").contains("[toast] Coupon taken: ¥10 off Phone 1."));
		// Taking the same coupon a second time is refused.
		assertTrue(app.step("tap Take a coupon").contains("You have this coupon already."));
	}

	@Test
	public void commentsLikeReplyAndPost() throws Exception {
		WeShopDetailPageView view = open();
		assertTrue(app.step("tap Like").contains("[toast] You like this comment."));
		// The comment at index 3 gets uid 1 as its first like.
		assertEquals(1, StubServer.data.getJSONArray("comments").getJSONObject(3).getJSONArray("likes").getInt(0));
		assertTrue(app.step("tap Like").contains("[toast] You like this comment already."));
		// An empty input is refused in a dialog, which OK closes.
		assertTrue(app.step("tap Send").contains("Please write your comment first."));
		app.step("tap OK");

		app.step("tap @id/reply_icon");
		// The reply icon fills the input with @ and the author's name, followed by a colon.
		assertEquals("@frank:", WeShopDetailPageView.getCommentInput(view).getText().toString());
		app.step("type @id/detail_comment_input @frank: thanks");
		app.step("tap Send");
		JSONArray comments = StubServer.data.getJSONArray("comments");
		JSONObject posted = comments.getJSONObject(4);
		// With the prefix kept, the post is a reply: replyTo is the comment's id 4 and replyUid is
		// its author's uid 94.
		assertEquals(4, posted.getLong("replyTo"));
		assertEquals(94, posted.getLong("replyUid"));
		// The new comment goes to the top, the list grows to 3 and the input empties.
		assertEquals("@frank: thanks", ((CommentItem) WeShopDetailPageView.getCommentAdapter(view).getItem(0)).content);
		assertEquals(3, WeShopDetailPageView.getCommentAdapter(view).getCount());
		assertEquals("", WeShopDetailPageView.getCommentInput(view).getText().toString());

		// with the prefix gone the text is a comment of its own
		app.step("tap @id/reply_icon");
		app.step("type @id/detail_comment_input Great phone");
		app.step("tap Send");
		// Typing over the prefix removes it, so the post is not a reply and replyTo is 0.
		assertEquals(0, comments.getJSONObject(5).getLong("replyTo"));
	}

	@Test
	public void relatedItemsOpenAndShareOpensTheShareScreen() throws Exception {
		open();
		shown = app.step("tap Related");
		// The related tab hides the comments, so the commenter's name is not shown.
		assertFalse(shown.contains("frank"));
		shown = app.step("tap Phone 3");
		assertTrue(shown.toString(), shown.contains("¥903.00"));
		app.step("back");
		// Share opens ShareActivity with the product's name as Title.
		assertEquals(ShareActivity.class.getName(), app.step("tap Share").get(0));
		assertEquals("Phone 1", app.top().getIntent().getStringExtra("Title"));
	}

	@Test
	public void commodityPageShowsItsEntriesAndRetriesAFailedLoad() throws Exception {
		open();
		shown = app.step("tap Item information");
		assertTrue(shown.toString(), shown.containsAll(List.of("Phone 1", "A battery that lasts two days.", "Open the product", "Visit Phone Shop")));
		// The info changes while the page is open; the new text shows only after a reload.
		StubServer.data.getJSONArray("items").getJSONObject(3).getJSONArray("info").getJSONObject(1).put("text", "A bigger battery.");
		app.step("tap Share");
		StubServer.setDown(true);
		// With the server down, coming back from Share reloads the page, the load fails and a
		// Retry and Cancel dialog appears.
		shown = app.step("back");
		assertTrue(shown.toString(), shown.contains("Retry") && shown.contains("Cancel"));
		StubServer.setDown(false);
		// The first entry's text is blanked before the retry, for the recycled-row check below.
		StubServer.data.getJSONArray("items").getJSONObject(3).getJSONArray("info").getJSONObject(0).put("text", "");
		assertTrue(app.step("tap Retry").contains("A bigger battery."));
		// an entry without text, in a recycled row, shows none of the row's earlier text
		ListView entries = (ListView) app.top().findViewById(R.id.commodity_list);
		// Row 1's view is passed back as the convertView for row 0, so the adapter reuses a row
		// that already held text.
		View entry = entries.getAdapter().getView(0, entries.getAdapter().getView(1, null, entries), entries);
		assertEquals("", ((TextView) entry.findViewById(R.id.text)).getText().toString());
		// Open the product goes back to Phone 1's page.
		assertTrue(app.step("tap Open the product").contains("¥901.00"));
	}
}
