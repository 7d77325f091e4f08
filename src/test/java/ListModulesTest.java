/*
 * Exercises the list modules other than the plain list: the image grid, the image-text grid, the
 * product gallery, the Baidu and Google store maps, and the shake screen. Each test opens a module
 * by tapping its entry on the main screen and then reaches the module's view with the module
 * helper. It drives the view through the static accessors of the module classes, or through
 * listeners and reflection, and checks counts, positions and the records StubServer holds. Several
 * tests edit StubServer.data or call setDown before a step, so the next request sees a changed or
 * unreachable server.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;

import java.lang.reflect.Method;
import java.util.List;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.MapCardActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListGMapView;
import cn.zhui.client2951893.view.CListGalleryView;
import cn.zhui.client2951893.view.CListGridView;
import cn.zhui.client2951893.view.CListMapView;
import stub.StubServer;
import unnamed.ImageTextGridAdapter;
import unnamed.MarkerOverlay;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListModulesTest {
	private final AppRun app = new AppRun();

	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		app.start();
	}

	private static JSONArray favs() throws Exception {
		// Reads the favourites of the first user, the one whose login string the @Before method
		// stores.
		return StubServer.data.getJSONArray("users").getJSONObject(0).getJSONArray("favs");
	}

	/** The module's view inside the top screen. */
	private <T extends View> T module(Class<T> type) {
		// The cast throws ClassCastException if the top screen's first sliding child is another
		// module, so a wrong screen fails loudly.
		return type.cast(((ViewGroup) app.top().findViewById(R.id.sliding)).getChildAt(0));
	}

	@Test
	public void imageGridDrillsDownPagesAndItsTabsShowTheirOwnGrid() throws Exception {
		List<String> shown = app.step("tap Photo grid");
		assertTrue(shown.toString(), shown.containsAll(List.of("Categories", "Phones", "Books", "Gift cards")));
		CListGridView grid = module(CListGridView.class);
		GridView cells = CListGridView.getGridView(grid);
		// The category grid has three cells. Tapping the first drills into Phones, whose first
		// page fills 20 cells, and one scroll loads the rest to reach 25. The second scroll leaves
		// 25 because no page remains.
		assertEquals(3, cells.getCount());
		cells.getChildAt(0).performClick();
		assertTrue(app.idle().contains("Phones"));
		assertEquals(20, cells.getCount());
		app.step("scroll @id/grid");
		assertEquals(25, cells.getCount());
		app.step("scroll @id/grid");
		assertEquals(25, cells.getCount());

		shown = app.step("tap Books");
		assertTrue(shown.toString(), shown.contains("Books"));
		assertEquals(3, cells.getCount());
		// Tapping the Books tab swaps in that category's own three-cell grid and marks tab 1, the
		// second tab, as selected.
		assertEquals(1, CListGridView.getSelectedPosition(grid));
		// a product's cell runs its default action
		cells.getChildAt(2).performClick();
		assertTrue(app.idle().contains("[toast] Added to favourites."));
		assertEquals("b3", favs().getString(favs().length() - 1));
	}

	@Test
	public void gridFailuresOfferActionsAndRetry() throws Exception {
		app.step("tap Photo grid");
		JSONArray items = StubServer.data.getJSONArray("items");
		JSONObject gifts = items.getJSONObject(2);
		// Taking the Gift cards category, index 2, out of the server data makes its request fail
		// with a message and the actions Catalog, Retry and Cancel. Putting it back at the end
		// lets Retry load an empty grid with zero cells.
		items.remove(2);
		List<String> shown = app.step("tap Gift cards");
		assertTrue(shown.toString(), shown.containsAll(List.of("No such category.", "Catalog", "Retry", "Cancel")));
		items.put(gifts);
		shown = app.step("tap Retry");
		assertFalse(shown.toString(), shown.contains("No such category."));
		assertEquals(0, CListGridView.getGridView(module(CListGridView.class)).getCount());
		app.step("tap Phones");
		// The category just appended is the last entry, so removing it makes Gift cards fail
		// again; its Catalog action then opens the catalog list.
		items.remove(items.length() - 1);
		app.step("tap Gift cards");
		assertTrue(app.step("tap Catalog").containsAll(List.of("Phones", "Books")));
		app.step("back");

		// an unreachable server: Retry loads again, Exit leaves
		StubServer.setDown(true);
		shown = app.step("tap Books");
		// An unreachable server gives a different message with Retry and Exit. Retry after the
		// server returns reloads the three Books cells, while Exit returns to the main screen.
		assertTrue(shown.toString(), shown.containsAll(List.of("The data could not be read.", "Retry", "Exit")));
		StubServer.setDown(false);
		app.step("tap Retry");
		assertEquals(3, CListGridView.getGridView(module(CListGridView.class)).getCount());
		StubServer.setDown(true);
		app.step("tap Phones");
		assertEquals("cn.zhui.client2951893.main", app.step("tap Exit").get(0));
	}

	@Test
	public void imageTextGridHasTallerCellsAndItsOwnTabs() throws Exception {
		app.step("tap Photo wall");
		CListGridView grid = module(CListGridView.class);
		GridView cells = CListGridView.getGridView(grid);
		assertTrue(cells.getAdapter() instanceof ImageTextGridAdapter);
		View cell = cells.getChildAt(0);
		// Image-text cells are 30 pixels taller than they are wide, which leaves room for the
		// caption under the picture.
		assertEquals(cell.getLayoutParams().width + 30, cell.getLayoutParams().height);
		cell.performClick();
		app.idle();
		assertEquals(20, cells.getCount());
		List<String> shown = app.step("tap Books");
		assertTrue(shown.toString(), shown.contains("Books"));
		assertEquals(3, cells.getCount());
		assertEquals(1, CListGridView.getSelectedPosition(grid));
	}

	@Test
	public void galleryTapRunsTheDefaultActionAndTheLastItemLoadsTheNextPage() throws Exception {
		List<String> shown = app.step("tap Phone gallery");
		assertTrue(shown.toString(), shown.contains("Phone 1"));
		CListGalleryView view = module(CListGalleryView.class);
		// the first page, which has items, titles the gallery
		assertEquals(CListGalleryView.getPageData(view).title, ((TextView) view.findViewById(R.id.gallery_title)).getText().toString());
		Gallery gallery = CListGalleryView.getGallery(view);
		BaseActivity activity = (BaseActivity) app.top();
		// Selecting any item but the first turns the sliding layout's gestures off, so swipes move
		// the gallery rather than the page. Selecting item 0 again turns them back on.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 3, 3);
		assertFalse(activity.slidingLayout.gesturesEnabled);
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 19, 19);
		// Selecting position 19, the last of the 20 loaded products, starts the next page; until
		// it arrives the count is 21, and after the looper idles it is 25.
		assertEquals(21, gallery.getCount());
		app.idle();
		assertEquals(25, gallery.getCount());
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 0, 0);
		assertTrue(activity.slidingLayout.gesturesEnabled);
		// Position 23 is the 24th product, so its default action adds p24 to the favourites.
		gallery.performItemClick(null, 23, 23);
		assertTrue(app.idle().contains("[toast] Added to favourites."));
		assertEquals("p24", favs().getString(favs().length() - 1));

		// an unreachable server: OK leaves
		StubServer.setDown(true);
		app.step("back");
		shown = app.step("tap Phone gallery");
		assertTrue(shown.toString(), shown.containsAll(List.of("Retry", "OK")));
		assertEquals("cn.zhui.client2951893.main", app.step("tap OK").get(0));
	}

	@Test
	public void baiduMapMarkersShowTitleThenOpenThePlaceCardThatDials() throws Exception {
		// a store with no place yet has no marker, and the markers after it stay its own stores'
		JSONArray stores = StubServer.data.getJSONArray("stores");
		// The copy of the first store is given empty coordinates and placed between the two real
		// stores. It gets no marker, so the overlay holds 2 and index 1 is the third store in the
		// list, Jing'an.
		JSONObject unplaced = new JSONObject(stores.getJSONObject(0).toString()).put("lat", "").put("lng", "").put("name", "Warehouse");
		StubServer.data.put("stores", new JSONArray().put(stores.get(0)).put(unplaced).put(stores.get(1)));
		app.step("tap Stores map");
		CListMapView map = module(CListMapView.class);
		MarkerOverlay overlay = CListMapView.getOverlay(map);
		assertEquals(2, overlay.size());
		// GeoPoint uses micro-degrees, so 31240000 is latitude 31.24.
		assertEquals(31240000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		// onTap is not public on MarkerOverlay, so it is reached through reflection. The first tap
		// on a marker shows its title, and a second tap on the same marker opens MapCardActivity.
		Method tap = MarkerOverlay.class.getDeclaredMethod("onTap", int.class);
		tap.setAccessible(true);
		tap.invoke(overlay, 1);
		assertTrue(app.idle().contains("Jing'an store"));
		tap.invoke(overlay, 1);
		List<String> shown = app.idle();
		assertEquals(MapCardActivity.class.getName(), shown.get(0));
		assertTrue(shown.toString(), shown.containsAll(List.of("88 Nanjing West Road", "Pick up your orders here.", "021-5555-0102")));
		app.top().findViewById(R.id.mapcard_phone_row).performClick();
		// The phone row starts a dial intent without calling, carrying the card's number as a tel:
		// URI.
		Intent dial = shadowOf(app.top()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5555-0102", dial.getDataString());

		app.step("back");
		app.step("tap Locate");
		GeoPoint centre = CListMapView.getMapView().getMapCenter();
		// Locate centres the map on the device position, 31.2304 and 121.4737 degrees in
		// micro-degrees. A second tap on Locate stops the location client.
		assertEquals(31230400, centre.getLatitudeE6());
		assertEquals(121473700, centre.getLongitudeE6());
		app.step("tap Locate");
		assertFalse(CListMapView.getLocationClient(map).isStarted());
	}

	@Test
	public void googleMapMarkersShowInfoWindowsAndLocateMovesOrAsksForSettings() throws Exception {
		app.step("tap Stores (Google)");
		CListGMapView screen = (CListGMapView) app.top();
		GoogleMap map = CListGMapView.getMap(screen);
		// Both stores have coordinates, so each gets a marker; showing the second marker's info
		// window puts its store name on screen.
		assertEquals(2, map.getMarkers().size());
		map.getMarkers().get(1).showInfoWindow();
		assertTrue(app.idle().contains("Jing'an store"));
		app.step("tap Locate");
		assertEquals(31.2304, map.getCameraPosition().target.latitude, 1e-9);
		// The first Locate moves the camera to the device position and turns on the my-location
		// layer and the compass. The second turns the layer off again.
		assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
		app.step("tap Locate");
		assertFalse(map.isMyLocationEnabled());

		LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		// With location off, Locate opens the system location settings instead of moving the map.
		// The main looper is idled so that the click's work finishes before the started activity
		// is read.
		shadowOf(locations).setLocationEnabled(false);
		CListGMapView.getLocateButton(screen).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
		assertEquals("cn.zhui.client2951893.main", app.step("tap Back").get(0));
	}

	@Test
	public void shakeBringsTheNextProductWhoseTapRunsItsAction() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		app.step("tap Shake");
		// a phone at rest is no shake
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.8f}).build());
		assertFalse(app.idle().contains("Phone 1"));
		assertTrue(app.step("shake").contains("Phone 1"));
		// two jolts at once count once
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {25, 5, 9.8f}).build());
		// Two strong opposite jolts sent back to back bring only Phone 2, not Phone 3, so readings
		// that close together count as one shake.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {-25, 5, 9.8f}).build());
		List<String> shown = app.idle();
		assertTrue(shown.toString(), shown.contains("Phone 2"));
		// Tapping the product that the shake brought runs its default action, which adds it to the
		// favourites.
		assertTrue(app.step("tap Phone 2").contains("[toast] Added to favourites."));
	}

	@Test
	public void shakeOpenedAsATabOfAShownScreenListensAtOnce() throws Exception {
		// Shake is opened here as a tab of a screen already shown. It must start listening without
		// waiting for the screen to be created again.
		app.step("tap Photo grid (6)");
		app.step("tap Shake");
		assertTrue(app.step("shake").contains("Phone 1"));
	}
}
