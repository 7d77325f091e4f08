/*
 * Drives the My orders list, the order detail and the logistics screen through AppRun as a
 * logged-in user, and checks what each step shows and how the orders in StubServer.data change.
 * Each test starts from a saved login, taps its way in by visible text, and reads the views' lists
 * through static getters on WeShopMyOrderView and WeShopLogisticView. The order helper lets a test
 * read or rewrite an order on the server side between steps, so the app meets data that changed
 * under it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopLogisticView;
import cn.zhui.client2951893.view.WeShopMyOrderView;
import stub.StubServer;
import unnamed.LogisticsItem;
import unnamed.WeShopOrder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderTest {
	private final AppRun app = new AppRun();

	/**
	 * Runs before every test. Notices go off, and the login token is written with commit, which
	 * stores it at once, so the app started next finds it.
	 */
	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		app.start();
	}

	/**
	 * Scans the orders array for the id and returns the live JSONObject, so a put on it changes
	 * what the server answers next; null when no order has that id.
	 */
	private JSONObject order(long id) throws Exception {
		JSONArray orders = StubServer.data.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			if (orders.getJSONObject(i).getLong("id") == id) {
				return orders.getJSONObject(i);
			}
		}
		return null;
	}

	@Test
	public void myOrdersShowRowsFilterAndLoadTheNextPage() throws Exception {
		List<String> shown = app.step("tap My orders (5)");
		assertTrue(shown.toString(), shown.containsAll(List.of("Phone Shop", "To evaluate", "Phone 4", "¥914.00", "Products: 1", "Contact seller", "Evaluate")));
		// The list view is the parent of the view with id order_list.
		WeShopMyOrderView list = (WeShopMyOrderView) app.top().findViewById(R.id.order_list).getParent();
		// One page holds 20 orders; scrolling to the end fetches the rest, 22 in all.
		assertEquals(20, WeShopMyOrderView.getOrders(list).size());
		app.step("scroll @id/order_list");
		assertEquals(22, WeShopMyOrderView.getOrders(list).size());
		shown = app.step("tap Unreceived");
		assertTrue(shown.toString(), shown.containsAll(List.of("Book 3", "Phone 2", "Products: 2", "Logistics", "Confirm receipt")));
		assertFalse(shown.contains("Phone 4"));
	}

	@Test
	public void confirmReceiptAsksFirstThenMovesTheOrderToEvaluate() throws Exception {
		app.step("tap My orders (5)");
		app.step("tap Unreceived");
		assertTrue(app.step("tap Confirm receipt").contains("Are you sure?"));
		app.step("tap Cancel");
		// Cancel in the confirm dialog leaves order 5004 at status 5; only OK moves it to 6.
		assertEquals(5, order(5004).getInt("status"));
		app.step("tap Confirm receipt");
		List<String> shown = app.step("tap OK");
		assertEquals(6, order(5004).getInt("status"));
		assertTrue(shown.toString(), shown.contains("[toast] Receipt confirmed. Tell others how you liked it.") && shown.contains("Phone 2"));
		assertFalse(shown.contains("Book 3"));
		// an order that was paid meanwhile can't be cancelled
		app.step("tap Unpaid");
		// The status changes only after the Unpaid tab is showing, so the app still offers Cancel
		// order and the dialog reports the server's refusal.
		order(5001).put("status", 4);
		app.step("tap Cancel order");
		assertTrue(app.step("tap OK").contains("That can't be done for this order now."));
	}

	@Test
	public void detailShowsGoodsReceiverAndRemarkAndReloadsAfterAnAction() throws Exception {
		app.step("tap My orders (5)");
		List<String> shown = app.step("tap Phone 2");
		// The header joins the order id, the status and the total in one text.
		assertTrue(shown.toString(), shown.containsAll(List.of("Order 5003 · Shipped    ¥1,815.00", "Phone 2", "Blue, 256 GB", "¥902.00", "×1", "Phone 3",
				"Alice", "13800000001", "12 Lake Road, Xihu, Hangzhou", "Delivery: Express", "Remark: Please call before delivery.", "Logistics", "Confirm receipt")));
		app.step("tap Confirm receipt");
		shown = app.step("tap OK");
		assertTrue(shown.toString(), shown.containsAll(List.of("Order 5003 · To evaluate    ¥1,815.00", "Contact seller", "Evaluate")));
		// the list that opened the detail loads again when it closes
		app.step("back");
		// The reloaded list's row at index 2 carries the status the detail just set.
		WeShopMyOrderView list = (WeShopMyOrderView) app.top().findViewById(R.id.order_list).getParent();
		assertEquals("To evaluate", ((WeShopOrder) WeShopMyOrderView.getOrders(list).get(2)).statusText);
	}


	@Test
	public void logisticsShowsEachShipmentAndAFailedLoadSaysWhy() throws Exception {
		app.step("tap My orders (5)");
		// The first Logistics button in the list opens a shipment with no events yet, so a dialog
		// says so and OK closes it.
		List<String> shown = app.step("tap Logistics");
		assertTrue(shown.toString(), shown.contains("ZTO ZT3003") && shown.contains("ZTO has no news of parcel ZT3003 yet."));
		app.step("tap OK");
		app.step("back");
		app.step("tap Phone 2");
		shown = app.step("tap Logistics");
		assertTrue(shown.toString(), shown.containsAll(List.of("SF Express SF1001", "YTO YT2002", "On the way for 2 days 5 hours", "Out for delivery", "Picked up in Shenzhen")));
		// Tapping the second shipment's header swaps the events to that parcel, so the first
		// parcel's events are gone.
		shown = app.step("tap YTO YT2002");
		assertTrue(shown.toString(), shown.containsAll(List.of("On the way for 1 days 1 hours", "Arrived at the Hangzhou hub", "Picked up in Guangzhou")));
		assertFalse(shown.contains("Out for delivery"));
	}

	@Test
	public void dateHeadersSayTodayYesterdayOrTheDayOfTheMonth() throws Exception {
		Calendar now = Calendar.getInstance();
		// Minutes since midnight; at 14:30 this is 870.
		int midnight = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		// now, early today, late yesterday, and 10:00 three and ten days ago (the same weekday)
		int[] ago = {0, midnight, midnight + 60, midnight + 3 * 1440 - 600, midnight + 10 * 1440 - 600};
		JSONArray events = new JSONArray();
		for (int a : ago) {
			events.put(new JSONObject().put("ago", a).put("text", "event " + a));
		}
		// The events replace those of order 5003's first shipment before the screen loads them.
		order(5003).getJSONArray("shipments").getJSONObject(0).put("events", events);
		app.step("tap My orders (5)");
		app.step("tap Phone 2");
		app.step("tap Logistics");
		WeShopLogisticView view = (WeShopLogisticView) app.top().findViewById(R.id.logistic_list).getParent();
		List<String> titles = new ArrayList<String>();
		// Only the first event of each day gets a header; the second event also falls today, so
		// its title is empty.
		for (int i = 0; i < ago.length; i++) {
			titles.add(((LogisticsItem) WeShopLogisticView.getAdapter(view).getItem(i)).title);
		}
		SimpleDateFormat day = new SimpleDateFormat("MM-dd");
		Calendar c = (Calendar) now.clone();
		c.add(Calendar.DATE, -3);
		String threeDaysAgo = day.format(c.getTime());
		// Seven more days back gives ten days ago, the same weekday as three days ago; both
		// headers show month and day.
		c.add(Calendar.DATE, -7);
		assertEquals(List.of("Today", "", "Yesterday", threeDaysAgo, day.format(c.getTime())), titles);
		int last = ago[ago.length - 1];
		// The days text uses the oldest event. At 14:30, last is 14670: 14670 / 1440 = 10 days and
		// 14670 / 60 - 10 * 24 = 244 - 240 = 4 hours.
		assertEquals("On the way for " + last / 1440 + " days " + (last / 60 - last / 1440 * 24) + " hours", WeShopLogisticView.getDaysText(view).getText().toString());
	}
}
