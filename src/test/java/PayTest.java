/*
 * Checks the pay screen: which pay types it lists, what each type does when its plugin cancels or
 * is missing, how the shop is asked whether a payment came in, and how a plugin's signed answer is
 * judged. Most tests reach the screen through payFromMyOrders, which opens the Unpaid tab and taps
 * Pay on order 5001. The order helper then edits that order in StubServer.data so the server
 * answers differently at a chosen moment. Static getters on WeShopPayActivity expose its trade id,
 * progress dialog and handler, so a test can read its state or post a message as a plugin would.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.List;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.WeShopPayActivity;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.PayStatusParser;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayTest {
	/**
	 * The five pay type names the screen must show; containsAll checks them in any order.
	 */
	private static final List<String> TYPES = List.of("Secure pay", "Bank card", "WeChat pay", "WeChat card pay", "UMS pay");
	private final AppRun app = new AppRun();

	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		app.start();
	}

	/**
	 * Returns the order object held in StubServer.data itself, so writes to it change the server's
	 * later answers; null if the id is absent.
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

	/**
	 * Returns the texts shown by the pay screen once it opens.
	 */
	private List<String> payFromMyOrders() throws Exception {
		app.step("tap My orders (5)");
		app.step("tap Unpaid");
		return app.step("tap Pay");
	}

	@Test
	public void payScreenListsThePayTypesOfAnOrderFromMyOrdersOrFromTheCart() throws Exception {
		List<String> shown = payFromMyOrders();
		assertEquals(WeShopPayActivity.class, app.top().getClass());
		assertTrue(shown.toString(), shown.containsAll(TYPES));
		// Opened from My orders, the screen carries the single trade id 5001.
		assertEquals(5001, WeShopPayActivity.getTid((WeShopPayActivity) app.top()));
		// the cart's submit hands the trade ids instead, which the pay and its check take as well
		app.top().startActivityForResult(new Intent(app.top(), WeShopPayActivity.class).putExtra("TIDs", "5001")
				.putExtra("PayTypeList", ActionItem.list(StubServer.data.getJSONArray("payTypes"))), 60234);
		// The second pay screen, started with TIDs instead of an order, lists the same types, and
		// its UMS check still finds 5001 unpaid.
		assertTrue(app.idle().containsAll(TYPES));
		app.step("tap UMS pay");
		assertTrue(app.step("tap OK").contains("The order is not paid yet. It stays unpaid in My orders."));
	}

	@Test
	public void eachPayTypeGoesToItsPluginAndTheOrderStaysUnpaid() throws Exception {
		payFromMyOrders();
		assertTrue(app.step("tap Secure pay").contains("The payment was cancelled."));
		app.step("tap OK");
		// the older pay screen pays through the plugin too; back on the pay screen the server is asked
		List<String> shown = app.step("tap WeChat pay");
		// The first text after WeChat pay is the class name of the activity that opened, the older
		// pay list screen.
		assertEquals("cn.zhui.client2951893.PaylistActivity", shown.get(0));
		assertTrue(shown.contains("The payment was cancelled."));
		// After its plugin cancels, that screen asks whether paying finished, and OK asks the
		// server, which still reports the order unpaid.
		assertTrue(app.step("tap OK").contains("Have you finished paying? OK asks the shop whether the payment came in."));
		assertTrue(app.step("tap OK").contains("The order is not paid yet. It stays unpaid in My orders."));
		app.step("tap OK");
		app.step("tap UMS pay");
		assertTrue(app.step("tap OK").contains("The order is not paid yet. It stays unpaid in My orders."));
		app.step("tap OK");
		// None of the cancelled pays changed the order on the server; it stays at status 3.
		assertEquals(3, order(5001).getInt("status"));
		// the UMS pay wants the account; a pay that the server refuses says why
		MyApplication.loggedIn = false;
		// With loggedIn cleared, UMS pay sends the user to log in instead of paying.
		assertTrue(app.step("tap UMS pay").contains("Log in"));
		MyApplication.loggedIn = true;
		app.step("back");
		// Status 7 makes the server reject the Secure pay request, and the screen shows the
		// server's reason.
		order(5001).put("status", 7);
		assertTrue(app.step("tap Secure pay").contains("Order 5001 is not waiting for payment."));
	}

	@Test
	public void stoppingThePayOpensTheFinishScreenUnpaid() throws Exception {
		payFromMyOrders();
		// Back on the pay screen asks first. Cancel keeps the screen, while back and then OK leave
		// for the finish screen.
		app.step("back");
		app.step("tap Cancel");
		assertEquals(WeShopPayActivity.class, app.top().getClass());
		app.step("back");
		List<String> shown = app.step("tap OK");
		assertTrue(shown.toString(), shown.contains("The order is not paid yet."));
		// Back from the finish screen returns to My orders, where the unpaid order still offers
		// Cancel order.
		assertTrue(app.step("back").contains("Cancel order"));
	}

	@Test
	public void aMissingBankCardPluginDownloadsWithProgressAndAsksToInstall() throws Exception {
		payFromMyOrders();
		WeShopPayActivity pay = (WeShopPayActivity) app.top();
		app.step("tap Bank card");
		// Cancel in the plugin prompt starts no download.
		assertFalse(app.step("tap Cancel").contains("Download"));
		app.step("tap Bank card");
		app.step("tap Download");
		ProgressDialog dialog = WeShopPayActivity.getProgressDialog(pay);
		// The dialog reaches 100 once the whole file is saved, and the saved file's length equals
		// the total the download reported.
		assertEquals(100, dialog.getProgress());
		assertEquals(pay.total, new File(pay.savePath, "umspay.apk").length());
		// With the file complete, the screen starts an installer intent with the package archive
		// MIME type.
		Intent install = Shadows.shadowOf(pay).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// a download that fails says so and may be closed
		app.step("tap Bank card");
		// The server is down only around the Download step, so this one download fails and later
		// steps run normally.
		StubServer.setDown(true);
		List<String> shown = app.step("tap Download");
		StubServer.setDown(false);
		assertTrue(shown.toString(), shown.contains("The pay plugin could not be downloaded."));
		// After a failure the dialog stays up with its message until back closes it.
		assertTrue(WeShopPayActivity.getProgressDialog(pay).isShowing());
		app.step("back");
		assertFalse(WeShopPayActivity.getProgressDialog(pay).isShowing());
	}

	@Test
	public void anOrderPaidMeanwhileOpensTheFinishScreenPaid() throws Exception {
		payFromMyOrders();
		app.step("tap UMS pay");
		// The status changes between tapping UMS pay and confirming, so the check sent on OK finds
		// the order paid.
		order(5001).put("status", 4);
		List<String> shown = app.step("tap OK");
		assertTrue(shown.toString(), shown.contains("Your order is placed."));
	}

	@Test
	public void aPluginAnswerCountsOnlyWhenItsSignatureHolds() throws Exception {
		// A fresh RSA key pair is made for each run. Its public key goes to check as Base64 of its
		// X.509 encoding, with no line breaks.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
		String content = "out_trade_no=\"5001\"&total_fee=\"911.00\"&success=\"true\"";
		Signature signer = Signature.getInstance("SHA1WithRSA");
		signer.initSign(keys.getPrivate());
		signer.update(content.getBytes("UTF-8"));
		String sign = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
		// The answer puts the signed content, then sign_type and sign, inside result's braces, in
		// the form check reads.
		String answer = "resultStatus={9000};memo={};result={" + content + "&sign_type=\"RSA\"&sign=\"" + sign + "\"}";
		assertEquals(2, new PayStatusParser(answer).check(key));
		// check gives 2 only when the signature covers the content unchanged. Changing the fee
		// after signing gives 1, an answer without sign also gives 1, and another resultStatus
		// with an empty result gives 0.
		assertEquals(1, new PayStatusParser(answer.replace("911.00", "1.00")).check(key));
		assertEquals(1, new PayStatusParser("resultStatus={9000};memo={};result={" + content + "}").check(key));
		assertEquals(0, new PayStatusParser("resultStatus={6001};memo={};result={}").check(key));
		// the pay screen takes no success whose signature fails under the server's key ("" here)
		payFromMyOrders();
		WeShopPayActivity pay = (WeShopPayActivity) app.top();
		app.step("tap Secure pay");
		app.step("tap OK");
		// Message what 1 hands the answer to the screen's handler, as a finished plugin would. The
		// screen checks it with the server's key, not the key made here, so the signature fails.
		WeShopPayActivity.getHandler(pay).sendMessage(WeShopPayActivity.getHandler(pay).obtainMessage(1, answer));
		List<String> shown = app.idle();
		// The screen stays open and says why, instead of moving to the finish screen.
		assertEquals(WeShopPayActivity.class, app.top().getClass());
		assertTrue(shown.toString(), shown.contains("The pay plugin's answer failed its signature check."));
	}
}
