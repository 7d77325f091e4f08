/*
 * Covers the options screen and the background services that main starts. This includes the rows
 * of the options list, the local settings that start or stop the polling service, the update
 * check, logout, the polling alarm for new content within the set hours, and the push service
 * binding its token. Tests that need options set MyApplication.flavor to 0 before the app starts,
 * which puts an options entry on the main screen, and the @After method restores 26. SocketMethod
 * is a Robolectric shadow that makes the build ask for new content through the push socket; only
 * the push test installs it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.List;

import cn.zhui.client2951893.AlarmAlert;
import cn.zhui.client2951893.CheckNewService;
import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.OptionListActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.main;
import cn.zhui.push.TuisongService;
import stub.StubServer;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsTest {
	private final AppRun app = new AppRun();
	private final Application context = RuntimeEnvironment.getApplication();

	/** A build that hears of new content through the push socket. */
	@Implements(Resources.class)
	public static class SocketMethod extends ShadowResources {
		@RealObject
		Resources real;

		@Implementation
		protected CharSequence getText(int id) {
			// Only the checknewtype string is replaced; every other id goes to the real Resources,
			// so the rest of the app's text is unchanged.
			return id == R.string.checknewtype ? "socket" : Shadow.directlyOn(real, Resources.class, "getText", ClassParameter.from(int.class, id));
		}
	}

	private SharedPreferences settings() {
		// The settings that the local settings screen writes live in this preferences file, which
		// the tests read to confirm each choice.
		return context.getSharedPreferences("cn.zhui.client2951893_preferences", 0);
	}

	private boolean polling() {
		// Whether the polling service runs is asked of main, so the tests see the same answer the
		// app acts on.
		return main.isServiceRunning(context, CheckNewService.class.getName());
	}

	/** Starts a build whose main screen ends with the options entry, dismisses the first notice and opens the options. */
	private List<String> openOptions() throws Exception {
		MyApplication.flavor = 0;
		app.start();
		// The first notice must be dismissed before the grid can be used, and a scroll is needed
		// before the options entry, the last on the grid, can be tapped.
		app.step("tap Dismiss");
		app.step("scroll @id/gridview");
		return app.step("tap Options");
	}

	@After
	public void mainScreenAsBuilt() {
		MyApplication.flavor = 26;
	}

	@Test
	public void optionsListTheirRowsAndOpenWhatTheyName() throws Exception {
		List<String> shown = openOptions();
		assertEquals("cn.zhui.client2951893.OptionListActivity", shown.get(0));
		assertTrue(shown.containsAll(List.of("History", "Local settings", "Check for updates", "Share", "Account", "About", "Log out")));
		assertTrue(app.step("tap About").contains("Version：1.0"));
		app.step("tap OK");
		shown = app.step("tap History");
		assertTrue(shown.toString(), shown.contains("New in the catalog: phones."));
		app.step("back");
		assertEquals("cn.zhui.client2951893.ShareActivity", app.step("tap Share").get(0));
		assertEquals("Zhui Shop", app.top().getIntent().getStringExtra("Title"));
		app.step("back");
		app.step("tap Account");
		assertEquals("cn.zhui.client2951893.ManageAccountActivity", app.step("tap Manage").get(0));
		// where the account parts are hidden, so are its rows
		Intent hidden = new Intent(context, OptionListActivity.class).putExtra("isExtends", true).putExtra("HideAccount", true);
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, hidden).setup().get();
		// Hiding the account parts leaves 5 rows, so the account-related rows are dropped along
		// with them.
		assertEquals(5, options.listView.getAdapter().getCount());
	}

	@Test
	public void localSettingsStartAndStopThePollingService() throws Exception {
		openOptions();
		// The defaults are notices on, a check every 30 minutes, and hours from 0:00 to 24:00,
		// with the polling service already running.
		assertTrue(app.step("tap Local settings").containsAll(List.of("[x]", "Every 30 minutes", "0:00", "24:00")));
		assertTrue(polling());
		assertTrue(app.step("tap Background notices").contains("Off"));
		assertFalse(polling());
		assertFalse(settings().getBoolean("bgnotification", true));
		app.step("tap Background notices");
		assertTrue(polling());
		app.step("tap Check for new content");
		app.step("tap Every hour");
		assertTrue(polling());
		assertEquals("60", settings().getString("interval", ""));
		app.step("tap Until");
		assertTrue(app.step("tap 22:00").contains("22:00"));
		// Choosing 22:00 as the end hour stores just the hour, "22", under endtime; an interval of
		// every hour is stored as "60" minutes.
		assertEquals("22", settings().getString("endtime", ""));
		app.step("tap Vibrate on a notice");
		assertFalse(settings().getBoolean("vibrate", true));
	}

	@Test
	public void updateCheckOffersTheNewVersionOrSaysWhy() throws Exception {
		openOptions();
		List<String> shown = app.step("tap Check for updates");
		assertTrue(shown.toString(), shown.containsAll(List.of("This version：1.0", "Version：1.1")));
		// The positive button opens the update's download URL. The main looper is idled so that
		// its intent has started before it is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(StubServer.data.getJSONObject("update").getString("url"), shadowOf(context).getNextStartedActivity().getDataString());
		// Once the server reports the installed version, 1.0, the check says there is nothing
		// newer.
		StubServer.data.getJSONObject("update").put("version", "1.0");
		assertTrue(app.step("tap Check for updates").contains("You have the newest version."));
		app.step("tap OK");
		StubServer.setDown(true);
		assertTrue(app.step("tap Check for updates").contains("The server could not be reached."));
		StubServer.setDown(false);
	}

	@Test
	public void logoutEndsTheSessionOrShowsItsFailure() throws Exception {
		openOptions();
		OptionListActivity options = (OptionListActivity) app.top();
		String login = UrlBuilder.loginStr;
		app.step("tap Log out");
		// The first tap opens the confirmation and the second confirms it. A successful logout
		// returns result 10099, clears the login string in memory and in the login preferences,
		// and removes it from the server data.
		List<String> shown = app.step("tap Log out");
		assertTrue(shown.toString(), shown.contains("[toast] You are logged out."));
		assertEquals(10099, shadowOf(options).getResultCode());
		assertFalse(MyApplication.loggedIn);
		assertEquals("", UrlBuilder.loginStr);
		assertEquals("", context.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertTrue(StubServer.data.toString().indexOf(login) < 0);
		app.step("tap OK");
		app.step("tap Options");
		app.step("tap Log out");
		// Logging out again while already logged out fails with the same toast as an unreachable
		// server.
		assertTrue(app.step("tap Log out").contains("[toast] Logging out failed."));
		// a server that can't be reached fails the same way
		app.step("tap Log out");
		StubServer.setDown(true);
		assertTrue(app.step("tap Log out").contains("[toast] Logging out failed."));
		StubServer.setDown(false);
	}

	@Test
	public void pollingServiceShowsWhatIsNewWithinTheSetHours() throws Exception {
		List<String> shown = app.start();
		assertEquals(AlarmAlert.class.getName(), shown.get(0));
		assertTrue(shown.contains("New in the catalog: phones."));
		// The first notice has id 1, and NewLastID keeps the highest id shown so that later checks
		// only bring newer notices.
		assertEquals(1, settings().getLong("NewLastID", 0));
		shown = app.step("tap Open");
		assertEquals("cn.zhui.client2951893.main", shown.get(0));
		assertEquals("New in the catalog: phones.", app.top().getIntent().getStringExtra("NewContent"));
		assertEquals(2951893, app.top().getIntent().getIntExtra("SoftID", 0));

		JSONObject push = StubServer.data.getJSONObject("push");
		push.getJSONArray("notices").put(new JSONObject().put("id", 2).put("content", "Phones on sale.").put("zhuiType", 2).put("zhuiId", 2));
		// Advancing the clock 30 minutes, the default interval, runs the next check, which shows
		// only the new notice 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
		shown = app.idle();
		assertTrue(shown.toString(), shown.contains("Phones on sale.") && !shown.contains("New in the catalog: phones."));
		assertEquals("cn.zhui.client2951893.main", app.step("tap Dismiss").get(0));
		// outside the set hours nothing is asked
		settings().edit().putString("starttime", "24").commit();
		push.getJSONArray("notices").put(new JSONObject().put("id", 3).put("content", "Later.").put("zhuiType", 2).put("zhuiId", 3));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
		assertEquals("cn.zhui.client2951893.main", app.idle().get(0));
		assertEquals(2, settings().getLong("NewLastID", 0));
		// with background notices off the service stops itself
		settings().edit().putBoolean("bgnotification", false).commit();
		context.startService(new Intent(context, CheckNewService.class));
		app.idle();
		assertFalse(polling());
	}

	@Test
	@Config(shadows = SocketMethod.class)
	public void pushServiceBindsItsTokenToTheUser() throws Exception {
		app.start();
		assertTrue(main.isServiceRunning(context, TuisongService.class.getName()));
		// The push token arrives from another thread, so the test waits up to 100 × 100 ms, which
		// is 10 seconds, for it to be set and stored under TSID.
		for (int i = 0; i < 100 && (main.token.isEmpty() || !main.token.equals(main.prefs().getString("TSID"))); i++) {
			Thread.sleep(100);
		}
		assertFalse(main.token.isEmpty());
		assertEquals(main.token, main.prefs().getString("TSID"));
		assertTrue(StubServer.data.getJSONArray("users").toString().contains("\"pushToken\":\"" + main.token + "\""));
	}
}
