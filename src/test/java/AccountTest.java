/*
 * Drives the app's account flows end to end under Robolectric against StubServer: the first-start
 * dialog, the phone-code login gate, renaming, changing the password, switching user and logging
 * out. Each test steps the UI through AppRun by text or view id. It then checks what is shown and
 * the state left behind: StubServer.data, the "login" preferences, UrlBuilder.loginStr and
 * MyApplication.loggedIn. Only the first two tests blank canreg so the start offers the dialog;
 * the others start with the app's own registration.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import cn.zhui.client2951893.ManageAccountActivity;
import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopLoginView;
import stub.StubServer;
import unnamed.DensityUtils;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
	/**
	 * JUnit builds a fresh instance for every test method, so each test drives its own AppRun.
	 */
	private final AppRun app = new AppRun();

	@Before
	public void noticesOff() {
		AppRun.noticesOff();
	}

	/** A build whose canreg is empty: a first start offers register or log in instead of registering. */
	@Implements(Resources.class)
	public static class NoAutoRegistration extends ShadowResources {
		/**
		 * The shadowed Resources, needed to reach the real getText for every other id.
		 */
		@RealObject
		Resources real;

		@Implementation
		protected CharSequence getText(int id) {
			// Shadow.directlyOn runs Resources' own getText; calling real.getText here would come
			// back into this shadow.
			return id == R.string.canreg ? "" : Shadow.directlyOn(real, Resources.class, "getText", ClassParameter.from(int.class, id));
		}
	}

	/**
	 * The preferences the app keeps its login in; these tests read the keys loginstr, username and
	 * password.
	 */
	private static SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	private static JSONObject user(String name) throws Exception {
		// Scans the stub's users in order and returns the first exact username match, or null when
		// none has it, as the rename test expects for the old name.
		for (int i = 0; i < StubServer.data.getJSONArray("users").length(); i++) {
			JSONObject u = StubServer.data.getJSONArray("users").getJSONObject(i);
			if (u.getString("username").equals(name)) {
				return u;
			}
		}
		return null;
	}

	@Test
	@Config(shadows = NoAutoRegistration.class)
	public void firstStartRegistersWithTheDialog() throws Exception {
		assertTrue(app.start().containsAll(List.of("Register", "Log in")));
		// The first element of a step's result is compared with activity class names, so it names
		// the top activity.
		assertEquals("cn.zhui.client2951893.RegActivity", app.step("tap Register").get(0));
		app.step("type @id/reg_username alice");
		app.step("type @id/reg_password pw");
		app.step("type @id/reg_phone 13900000002");
		// With the stub down only the generic failure shows; once it is up again the same form
		// meets the duplicate-name check.
		StubServer.setDown(true);
		assertTrue(app.step("tap @id/reg_submit").contains("Something went wrong. Please try again."));
		StubServer.setDown(false);
		app.step("tap OK");
		assertTrue(app.step("tap @id/reg_submit").contains("The user name alice is taken."));
		app.step("tap OK");
		app.step("type @id/reg_username bob");
		List<String> shown = app.step("tap @id/reg_submit");
		assertTrue(shown.toString(), shown.contains("Catalog"));
		// The new account is checked on both sides: the stub keeps the typed phone, and the stored
		// login string equals the one the stub issued.
		JSONObject bob = user("bob");
		assertEquals("13900000002", bob.getString("phone"));
		assertEquals(bob.getString("loginStr"), login().getString("loginstr", ""));
		assertEquals("bob", login().getString("username", ""));
		assertTrue(MyApplication.loggedIn);
		// Scans every request made during this test, registration included.
		passwordsStayOutOfUrls();
	}

	/** The addresses that the app asked for hold no password: passwords go in a request's body. */
	private static void passwordsStayOutOfUrls() {
		for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("HttpClient")) {
			// A query parameter named p, PassWord, OldPassWord or NewPassWord fails: a message
			// ending in ?u=bob&p=pw matches through [?&]p=.
			assertFalse(request.msg, request.msg.matches(".*[?&](p|PassWord|OldPassWord|NewPassWord)=.*"));
		}
	}

	@Test
	@Config(shadows = NoAutoRegistration.class)
	public void firstStartLogsInWithTheDialog() throws Exception {
		app.start();
		app.step("tap Log in");
		// leaving the login offers the choice again
		assertTrue(app.step("back").contains("Register"));
		app.step("tap Log in");
		app.step("type @id/login_username alice");
		List<String> shown = app.step("tap @id/login_submit");
		assertEquals("cn.zhui.client2951893.LoginActivity", shown.get(0));
		// A missing password keeps LoginActivity on top with no OK dialog, unlike the wrong
		// password below.
		assertFalse(shown.contains("OK"));
		app.step("type @id/login_password wrong");
		assertTrue(app.step("tap @id/login_submit").contains("Wrong user name or password."));
		app.step("tap OK");
		app.step("type @id/login_password alice123");
		shown = app.step("tap @id/login_submit");
		// alice's cart holds 3 pieces
		assertTrue(shown.toString(), shown.containsAll(List.of("Catalog", "3")));
		assertEquals("alice-token", UrlBuilder.loginStr);
		assertEquals("alice-token", login().getString("loginstr", ""));
	}

	@Test
	public void loginGateOpensThePhoneLoginAndLetsThroughAfter() throws Exception {
		app.start();
		// Without the canreg shadow the start leaves a device login string; it is kept to check
		// whom it stands for afterwards.
		String device = UrlBuilder.loginStr;
		// Clearing the flag makes checkLogin return false and open the login view, which shows
		// once idle() runs.
		MyApplication.loggedIn = false;
		assertFalse(DensityUtils.checkLogin(app.top()));
		assertEquals("cn.zhui.client2951893.BaseActivity", app.idle().get(0));
		// an info link opens its page
		assertTrue(app.step("tap Privacy").contains("Privacy"));
		assertTrue(app.top().getIntent().hasExtra("HtmlPageInfo"));
		app.step("back");
		// Empty gives the first toast; 1380000 has 7 digits and gives the length toast;
		// 13800000001 has 11 and passes.
		assertTrue(app.step("tap Get code").contains("[toast] Please enter your phone number."));
		app.step("type @id/login_phone 1380000");
		assertTrue(app.step("tap Get code").contains("[toast] A phone number has 11 digits."));
		app.step("type @id/login_phone 13800000001");
		// the countdown's ticks take a minute of real time: its task is held back, and only its start shows
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		app.step("tap Get code");
		// Restores the default executor so async tasks of later steps run again.
		ShadowPausedAsyncTask.overrideExecutor(null);
		// The button, reached through the phone field's grandparent, is disabled once the
		// countdown starts, though no tick ran.
		assertFalse(WeShopLoginView.getCodeButton((WeShopLoginView) app.top().findViewById(R.id.login_phone).getParent().getParent()).isEnabled());
		// The issued code is read from the stub's codes map, keyed by phone number.
		String code = StubServer.data.getJSONObject("sms").getJSONObject("codes").getString("13800000001");
		app.step("type @id/login_code 000000");
		List<String> shown = app.step("tap @id/login_phone_submit");
		assertTrue(shown.toString(), shown.contains("[toast] Wrong code."));
		assertFalse(MyApplication.loggedIn);
		app.step("type @id/login_code " + code);
		shown = app.step("tap @id/login_phone_submit");
		assertEquals("cn.zhui.client2951893.main", shown.get(0));
		assertTrue(shown.contains("[toast] Logged in."));
		assertTrue(DensityUtils.checkLogin(app.top()));
		// the device's login string now stands for the phone's user, alice
		assertEquals(device, user("alice").getString("loginStr"));
		// Using the code removes it from the stub, leaving its codes map empty.
		assertTrue(StubServer.data.getJSONObject("sms").getJSONObject("codes").length() == 0);
	}

	/** Opens the account menu as the options list's row does. */
	private void openAccountMenu() throws Exception {
		app.start();
		// isExtends set to true is what the options row passes.
		app.top().startActivity(new Intent(app.top(), ManageAccountActivity.class).putExtra("isExtends", true));
		assertTrue(app.idle().containsAll(List.of("Change user name", "Change password", "Log in as another user", "Account info")));
	}

	@Test
	public void accountMenuChangesTheNameAndThePassword() throws Exception {
		openAccountMenu();
		// The auto-registered account's name and password come from the preferences.
		String name = login().getString("username", "");
		String password = login().getString("password", "");
		app.step("tap Change user name");
		app.step("type @id/cu_password wrong");
		app.step("type @id/cu_username alice");
		assertTrue(app.step("tap @id/cu_submit").contains("[toast] Wrong password."));
		app.step("type @id/cu_password " + password);
		assertTrue(app.step("tap @id/cu_submit").contains("[toast] The user name alice is taken."));
		app.step("type @id/cu_username carol");
		List<String> shown = app.step("tap @id/cu_submit");
		assertEquals("cn.zhui.client2951893.ManageAccountActivity", shown.get(0));
		assertTrue(shown.contains("[toast] Your user name is now carol."));
		assertEquals("carol", login().getString("username", ""));
		// The old name no longer matches any stub user.
		assertEquals(null, user(name));

		app.step("tap Change password");
		app.step("type @id/cp_old wrong");
		app.step("type @id/cp_new secret");
		assertTrue(app.step("tap @id/cp_submit").contains("[toast] The old password is wrong."));
		app.step("type @id/cp_old " + password);
		shown = app.step("tap @id/cp_submit");
		assertEquals("cn.zhui.client2951893.ManageAccountActivity", shown.get(0));
		assertTrue(shown.contains("[toast] Password changed."));
		assertEquals("secret", user("carol").getString("password"));
		// The stub now holds secret while the stored password is blanked.
		assertEquals("", login().getString("password", ""));

		app.step("tap Log in as another user");
		app.step("type @id/login_username alice");
		app.step("type @id/login_password alice123");
		assertEquals("cn.zhui.client2951893.ManageAccountActivity", app.step("tap @id/login_submit").get(0));
		assertEquals("alice-token", UrlBuilder.loginStr);
		passwordsStayOutOfUrls();
	}

	@Test
	public void accountInfoLogsOutAndThenOffersTheLogin() throws Exception {
		openAccountMenu();
		String name = login().getString("username", "");
		List<String> shown = app.step("tap Account info");
		// The labels use a full-width colon, so these strings must keep that character to match.
		assertTrue(shown.toString(), shown.containsAll(List.of("User name：" + name, "Password：" + login().getString("password", ""), "Log out")));
		app.step("tap Log out");
		// Cancel leaves the page with Log out still shown; only OK logs out.
		assertTrue(app.step("tap Cancel").contains("Log out"));
		app.step("tap Log out");
		assertEquals("cn.zhui.client2951893.ManageAccountActivity", app.step("tap OK").get(0));
		assertEquals("", UrlBuilder.loginStr);
		assertEquals("", login().getString("loginstr", ""));
		assertFalse(MyApplication.loggedIn);

		shown = app.step("tap Account info");
		assertTrue(shown.toString(), shown.contains("Password：(not kept on this phone)"));
		shown = app.step("tap Log in");
		// Logged out, this Log in goes through the not-logged-in dialog before LoginActivity.
		assertTrue(shown.toString(), shown.containsAll(List.of("You are not logged in.", "Register", "Later")));
		assertEquals("cn.zhui.client2951893.LoginActivity", app.step("tap Log in").get(0));
		app.step("type @id/login_username alice");
		app.step("type @id/login_password alice123");
		assertEquals("cn.zhui.client2951893.ManageAccountActivity", app.step("tap @id/login_submit").get(0));
		assertEquals("alice-token", login().getString("loginstr", ""));
		assertTrue(MyApplication.loggedIn);
	}
}
