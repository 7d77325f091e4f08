/*
 * Drives the cart, checkout and buy-now screens through AppRun steps. The steps run against
 * StubServer.data, a JSON tree of users, items and orders that the app's requests and the tests
 * both read and change. Each test runs logged in as the user whose token is written to the login
 * preferences before app.start(). Tests often change the data between steps so that only a reload
 * can show the change. They then check the texts a step returns and the orders the server
 * recorded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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

import java.util.List;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.WeShopPayActivity;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartTest {
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own AppRun.
	 */
	private final AppRun app = new AppRun();
	/**
	 * Texts shown after the last step, passed as the assertion message so a failure prints them.
	 */
	private List<String> shown;

	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		// commit() writes synchronously, so the token is stored before app.start() runs.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		app.start();
	}

	private static JSONObject alice() throws Exception {
		// The user at index 0, which these tests treat as the logged-in user whose cart, addresses
		// and coupons they edit.
		return StubServer.data.getJSONArray("users").getJSONObject(0);
	}

	/** Book 1 on the stand-in. */
	private static JSONObject book() throws Exception {
		JSONArray items = StubServer.data.getJSONArray("items");
		// The loop has no bound. An absent b1 ends in the JSONException that getJSONObject throws
		// once i passes the array's end, never in null.
		for (int i = 0;; i++) {
			if (items.getJSONObject(i).getString("id").equals("b1")) {
				return items.getJSONObject(i);
			}
		}
	}

	/** The order that the stand-in added last but `back`. */
	private static JSONObject newOrder(int back) throws Exception {
		JSONArray orders = StubServer.data.getJSONArray("orders");
		// With back 0 this is the last order and with 1 the one before. A two-shop checkout adds
		// two orders, and the tests read the first shop's as newOrder(1).
		return orders.getJSONObject(orders.length() - 1 - back);
	}

	/**
	 * Launches the BUY_NOW action from the top activity with the query as its parameter, skipping
	 * the product screens, then returns the texts once the app is idle.
	 */
	private List<String> buyNow(String param) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.BUY_NOW;
		item.actionParam = param;
		ActionLauncher.launch(app.top(), item, null);
		return app.idle();
	}

	@Test
	public void cartShowsItsShopsSelectsAndReloads() throws Exception {
		shown = app.step("tap Cart");
		// A total of 0.00 means nothing is selected yet.
		assertTrue(shown.toString(), shown.containsAll(List.of("Phone Shop", "[ ] Phone 1", "Black, 128 GB", "¥951.00  ×1", "Book Nook", "[ ] Book 1", "¥21.00  ×2", "0.00")));
		shown = app.step("tap Phone 1");
		assertTrue(shown.toString(), shown.containsAll(List.of("[x] Phone 1", "951.00")));
		// Select all adds both lines: 951 + 2 × 21 = 993.
		assertTrue(app.step("tap Select all").contains("993.00"));
		// A second tap clears every selection, and the total falls back to 0.00.
		assertTrue(app.step("tap Select all").containsAll(List.of("[ ] Phone 1", "[ ] Book 1", "0.00")));
		// a line opens its product; back from it the cart loads again
		app.step("tap Phone 1");
		// The phone line's count is raised on the server while the product page is open, so only
		// the reload on return can show ×3.
		alice().getJSONArray("cart").getJSONObject(0).put("count", 3);
		assertTrue(app.step("tap ¥951.00  ×1").contains("Pictures and description"));
		shown = app.step("back");
		// The reload also drops the selection made before leaving.
		assertTrue(shown.toString(), shown.containsAll(List.of("[ ] Phone 1", "¥951.00  ×3", "0.00")));
		// a reload that the stand-in refuses shows its message
		app.step("tap ¥951.00  ×3");
		// With an empty login string the reload on return is refused. The saved token is put back
		// straight after that step so later steps act as the user again.
		String login = UrlBuilder.loginStr;
		UrlBuilder.loginStr = "";
		shown = app.step("back");
		UrlBuilder.loginStr = login;
		assertTrue(shown.toString(), shown.contains("Please log in first."));
		app.step("tap OK");

		// one shop shows no header, an empty cart its empty view
		alice().getJSONArray("cart").remove(1);
		// Removing the second line leaves a single shop. The cart is left and reopened so it loads
		// again.
		app.step("back");
		shown = app.step("tap Cart");
		assertTrue(shown.toString(), shown.contains("[ ] Phone 1") && !shown.contains("Phone Shop"));
		// Empties the cart on the server. The reopened cart must show its empty view and no
		// checkout button.
		alice().put("cart", new JSONArray());
		app.step("back");
		shown = app.step("tap Cart");
		assertTrue(shown.toString(), shown.contains("Your cart is empty.") && !shown.contains("Check out"));
	}

	@Test
	public void checkoutFollowsTheReceiverAndOrdersWithRemarks() throws Exception {
		// Coupon p1 appears in the checkout as ¥10 off Phone 1.
		alice().put("coupons", new JSONArray().put("p1"));
		app.step("tap Cart");
		app.step("tap Select all");
		// The grand total is 941 for the phones + 42 for two books + 14 freight = 997.
		shown = app.step("tap Check out");
		// Phone Shop: 951 less the coupon, free from 99; Book Nook from Hangzhou to Guangzhou: 12 + 2 for the second piece
		assertTrue(shown.toString(), shown.containsAll(List.of("Receiver: Alice  13800000001", "1 Pearl Road", "1 pieces", "Free shipping", "Coupons", "-¥10.00",
				"¥10 off Phone 1", "¥941.00", "2 pieces", "Express", "¥14.00", "¥42.00", "¥997.00")));

		// Opens the address list. Clicking the name in its second row picks the second address.
		app.step("tap 1 Pearl Road");
		((ListView) app.top().findViewById(R.id.address_list)).getChildAt(1).findViewById(R.id.name).performClick();
		// within Book Nook's own city: 6 + 2
		shown = app.idle();
		// Only the book freight changes, to 8, so the total becomes 941 + 42 + 8 = 991.
		assertTrue(shown.toString(), shown.containsAll(List.of("Receiver: Alice Work  13800000011", "3 West Lake Road", "¥8.00", "¥991.00")));
		assertFalse(shown.contains("¥14.00"));

		// Here row 1 is the Phone Shop header and position 3 the Book Nook header, each holding
		// its own remark field.
		ListView rows = (ListView) app.top().findViewById(R.id.order_cart_list);
		((EditText) rows.getChildAt(1).findViewById(R.id.cart_remark)).setText("Ring twice");
		// the phone shop's header, recycled for the book shop's, writes the book shop's remark alone
		View recycled = rows.getAdapter().getView(3, rows.getChildAt(1), rows);
		((EditText) recycled.findViewById(R.id.cart_remark)).setText("Leave it at the door");
		// The pay screen's intent carries both new order ids, joined by a comma in checkout order,
		// and five pay types.
		shown = app.step("tap Submit order");
		assertEquals(WeShopPayActivity.class.getName(), shown.get(0));
		JSONObject phones = newOrder(1);
		JSONObject books = newOrder(0);
		assertEquals(phones.getLong("id") + "," + books.getLong("id"), app.top().getIntent().getStringExtra("TIDs"));
		assertEquals(5, ((List<?>) app.top().getIntent().getSerializableExtra("PayTypeList")).size());
		assertEquals("Ring twice", phones.getString("remark"));
		assertEquals("Leave it at the door", books.getString("remark"));
		// Status is 3 for this order that is waiting for payment, against 4 for the free order in
		// the buy-now test.
		assertEquals(3, phones.getInt("status"));
		assertEquals(10, phones.getInt("discount"));
		assertEquals(8, books.getInt("freight"));
		// The book order keeps the second address, the one picked above, with its post code.
		assertEquals("Zhejiang Hangzhou Xihu 3 West Lake Road", books.getJSONObject("receiver").getString("address"));
		assertEquals("310000", books.getJSONObject("receiver").getString("postCode"));
		// the stock is taken, the cart and the coupon used
		assertEquals(28, book().getInt("stock"));
		assertEquals(0, alice().getJSONArray("cart").length());
		assertEquals(0, alice().getJSONArray("coupons").length());

		// stopping the pay leads through the finish screen and the checkout back to the cart, which reloads empty
		app.step("back");
		app.step("tap OK");
		app.step("back");
		shown = app.step("back");
		assertTrue(shown.toString(), shown.contains("Your cart is empty."));
	}

	@Test
	public void submitIsRefusedWithoutAReceiverOrStock() throws Exception {
		// Kept so the addresses can be restored after the no-address part.
		JSONArray addresses = alice().getJSONArray("addresses");
		alice().put("addresses", new JSONArray());
		app.step("tap Cart");
		app.step("tap Select all");
		shown = app.step("tap Check out");
		// With no receiver no freight is added: 951 + 42 = 993.
		assertTrue(shown.toString(), shown.containsAll(List.of("Add a receiver address", "Choose an address first", "¥993.00")));
		assertTrue(app.step("tap Submit order").contains("请填写收货地址！"));
		app.step("tap OK");
		// with no address at all the receiver opens the new address's form
		app.step("tap Add a receiver address");
		ActionItem form = (ActionItem) app.top().getIntent().getSerializableExtra("ActionItem");
		assertEquals(ActionLauncher.ADDRESS_ADD, form.actionType);
		assertTrue(app.top().getIntent().getBooleanExtra("IsFirst", false));
		// The two backs leave the address form and the checkout, which returns to the cart where
		// Check out is tapped again.
		app.step("back");
		app.step("back");

		alice().put("addresses", addresses);
		app.step("tap Check out");
		// Stock falls below the cart's 2 books only after the checkout has loaded, so the refusal
		// can only come from the submit.
		book().put("stock", 1);
		shown = app.step("tap Submit order");
		assertTrue(shown.toString(), shown.contains("Only 1 of Book 1 left."));
		// A refused submit leaves both cart lines in place.
		assertEquals(2, alice().getJSONArray("cart").length());
	}

	@Test
	public void buyNowConfirmsTheItemAndAFreeOrderFinishes() throws Exception {
		app.step("tap Catalog");
		app.step("tap Books");
		app.step("tap >>");
		app.step("tap Details");
		// A cart opened from the product page still has its lines, shown by its checkout button.
		assertTrue(app.step("tap Cart").contains("Check out"));
		app.step("back");
		app.step("tap Buy now");
		shown = app.step("tap Buy now");
		// One book costs 21 with base freight 12, so the total is 21 + 12 = 33.
		assertTrue(shown.toString(), shown.containsAll(List.of("Confirm order", "Receiver: Alice  13800000001", "1 Pearl Road", "Book 1", "×1", "¥21.00", "Freight: Express ¥12.00", "¥33.00")));
		assertEquals(WeShopPayActivity.class.getName(), app.step("tap Submit order").get(0));
		assertEquals(3, newOrder(0).getInt("status"));
		assertEquals("b1", newOrder(0).getJSONArray("goods").getJSONObject(0).getString("item"));
		// Stock 30 − 1 = 29, while the cart keeps its 2 lines because buy-now does not go through
		// it.
		assertEquals(29, book().getInt("stock"));
		assertEquals(2, alice().getJSONArray("cart").length());
		app.step("back");

		// an item with SKUs needs one
		assertTrue(buyNow("?ItemID=101&SkuID=-1&BuyCount=1").contains("Please choose the specification first."));
		app.step("tap OK");
		// nothing to pay: the finish screen
		shown = buyNow("?ItemID=203&SkuID=-1&BuyCount=1");
		assertTrue(shown.toString(), shown.containsAll(List.of("Book 3", "Freight: No shipping needed", "¥0.00")));
		shown = app.step("tap Submit order");
		assertTrue(shown.toString(), shown.containsAll(List.of("Your order is placed.", "Home", "My orders", "Contact seller")));
		assertEquals(4, newOrder(0).getInt("status"));
		shown = app.step("tap My orders");
		assertTrue(shown.toString(), shown.containsAll(List.of("Book Nook", "Book 3", "Unshipped", "¥0.00")));
		app.step("back");
		// the back key leaves the finish screen with result 1
		app.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(app.top()).getResultCode());
		// Home leads to the main activity.
		assertEquals("cn.zhui.client2951893.main", app.step("tap Home").get(0));
	}
}
