/*
 * Drives the app's start-up under Robolectric against the stub server: with and without a stored
 * login token in the "login" preferences, with the server down and then up again, and with the
 * splash screen. Each test seeds the preferences or the server's JSON data, launches through
 * AppRun, and checks the texts that AppRun reports as shown. It also checks the server's users
 * array, whose length tells whether a registration took place.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.zhui.client2951893.main;
import stub.StubServer;
import unnamed.HashUtil;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartupTest {
	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own AppRun.
	 */
	private final AppRun app = new AppRun();

	@Before
	public void noticesOff() {
		AppRun.noticesOff();
	}

	/**
	 * The same "login" preferences file that the tests read the app's token and user name back
	 * from; writing loginstr here before a launch makes the run start as alice.
	 */
	private static SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	@Test
	public void storedLoginShowsModulesAndCartBadge() throws Exception {
		login().edit().putString("loginstr", "alice-token").commit();
		List<String> shown = app.start();
		assertTrue(shown.toString(), shown.containsAll(List.of("Showcase", "Catalog", "Favourites", "Cart", "Catalog (2)")));
		// alice's cart holds 1 + 2 pieces
		assertTrue(shown.toString(), shown.contains("3"));
		// Only the one seeded user remains, so a stored token leads to no registration request.
		assertEquals(1, StubServer.data.getJSONArray("users").length());
	}

	@Test
	public void firstStartRegistersThenReusesTheLogin() throws Exception {
		List<String> shown = app.start();
		assertTrue(shown.toString(), shown.contains("Catalog"));
		// Without a stored token the launch adds a second user, and the token and user name
		// written to the preferences must match that new entry.
		JSONArray users = StubServer.data.getJSONArray("users");
		assertEquals(2, users.length());
		assertEquals(users.getJSONObject(1).getString("loginStr"), login().getString("loginstr", ""));
		assertEquals(users.getJSONObject(1).getString("username"), login().getString("username", ""));
		// an empty cart shows no badge
		assertFalse(shown.toString(), shown.contains("0"));

		// A fresh AppRun launches again without start, so the users count staying at 2 shows that
		// the stored login from the first run was reused.
		assertTrue(new AppRun().launch().contains("Catalog"));
		assertEquals(2, StubServer.data.getJSONArray("users").length());
	}

	@Test
	public void unreachableServerOffersRetry() throws Exception {
		login().edit().putString("loginstr", "alice-token").commit();
		// serve is called before setDown so the server can be switched off before the launch
		// begins.
		app.serve();
		StubServer.setDown(true);
		List<String> shown = app.launch();
		assertTrue(shown.toString(), shown.contains("Retry"));
		assertFalse(shown.contains("Catalog"));
		StubServer.setDown(false);
		assertTrue(app.step("tap Retry").contains("Catalog"));
	}

	@Test
	public void failedRegistrationOffersAnotherTry() throws Exception {
		app.serve();
		StubServer.setDown(true);
		// With no stored token and the server down, the registration itself fails and the launch
		// offers Retry.
		assertTrue(app.launch().contains("Retry"));
		StubServer.setDown(false);
		// the registration succeeds; the main state that failed before loads on the next retry
		app.step("tap Retry");
		// The first retry only completes the registration, adding the second user; the module tabs
		// need the second retry.
		assertEquals(2, StubServer.data.getJSONArray("users").length());
		assertTrue(app.step("tap Retry").contains("Catalog"));
	}

	@Test
	public void splashShowsCachesAndHidesOnTap() throws Exception {
		login().edit().putString("loginstr", "alice-token").commit();
		app.serve();
		// A long Delay in the server's splash settings keeps the splash up for the whole test, so
		// its visibility and the tap can be checked before it fades.
		StubServer.data.getJSONObject("main").getJSONObject("splash").put("Delay", 600000);
		app.launch();
		main activity = (main) app.top();
		assertEquals(View.VISIBLE, main.splashView(activity).getVisibility());
		String url = activity.getString(cn.zhui.client2951893.R.string.server_url) + "/img/splash.png";
		// The image file is expected in the activity's file storage under ZHUI_ICONCACHE_ plus the
		// MD5 of its full URL plus .png, so the launch alone must have fetched and cached it.
		assertTrue(activity.getFileStreamPath("ZHUI_ICONCACHE_" + HashUtil.md5(url) + ".png").exists());
		// mode 0: the tap opens the splash's action and hides the splash
		assertEquals("cn.zhui.client2951893.BaseActivity", app.step("tap @id/splashimage").get(0));
		assertEquals(View.GONE, main.splashView(activity).getVisibility());
	}

	@Test
	public void splashFadesAfterItsDelay() throws Exception {
		login().edit().putString("loginstr", "alice-token").commit();
		app.start();
		// With the server's own splash delay, start is expected to run long enough for the splash
		// to fade to GONE.
		assertEquals(View.GONE, main.splashView((main) app.top()).getVisibility());
	}
}
