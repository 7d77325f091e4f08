/*
 * The start: plays the phone's part for the app under Robolectric. It starts the server stand-in,
 * launches main as a launcher would, keeps the activity stack, lets background work come to rest
 * and plays the user's steps from the file that -Dsteps=FILE names, printing the top window's
 * texts after each step. Like a phone, it runs the services that the app starts, has a storage card
 * mounted and an accelerometer. Tests drive it the same way through start() and step().
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.zhui.client2951893.R;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
	/** One started activity: its controller, and whom its result goes to. */
	private static final class Entry {
		ActivityController<? extends Activity> controller;
		Activity activity;
		Intent intent;
		int requestCode;
	}

	/** The run before this one: its screens close when a new run launches, as a phone's would. */
	private static AppRun last;

	private final List<Entry> stack = new ArrayList<Entry>();
	/** The services that run, by class name. */
	private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<String, ServiceController<? extends Service>>();
	private int startId;
	private Menu menu;
	private int toasts;
	private List<String> shown = new ArrayList<String>();

	@Test
	public void run() throws Exception {
		start();
		String file = System.getProperty("steps");
		if (file != null) {
			for (String line : Files.readAllLines(Paths.get(file))) {
				if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
					step(line.trim());
				}
			}
		}
	}

	/** Starts the server stand-in and launches main; returns the texts shown. */
	public List<String> start() throws Exception {
		serve();
		return launch();
	}

	/** Starts the server stand-in, or gives it its seed state again. */
	public void serve() throws Exception {
		StubServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		ShadowMediaPlayer.setMediaInfoProvider(AppRun::decode);
	}

	/** The phone's media decoder: a WAV file at a URL plays as long as its header says. */
	private static ShadowMediaPlayer.MediaInfo decode(DataSource source) {
		try {
			Field field = DataSource.class.getDeclaredField("dataSource");
			field.setAccessible(true);
			ByteBuffer wav = ByteBuffer.wrap(new URL((String) field.get(source)).openStream().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
			return new ShadowMediaPlayer.MediaInfo((int) (wav.getInt(40) * 1000L / wav.getInt(28)), 500);
		} catch (Exception e) {
			return null;
		}
	}

	/** Launches main as a phone's launcher would; returns the texts shown. */
	public List<String> launch() throws Exception {
		if (last != null && last != this) {
			last.close();
		}
		last = this;
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric's native graphics look up their JNI classes on the thread that first decodes a file,
		// which fails now and then on a worker thread: the phone's own thread decodes one before the app runs
		File empty = File.createTempFile("empty", ".png");
		BitmapFactory.decodeFile(empty.getPath());
		empty.delete();
		// the phone's storage card, one folder for its root and its public folders, and its accelerometer
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
		if (sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, "cn.zhui.client2951893.main");
		push(launcher, -1);
		rest();
		return print("start");
	}

	/** Plays one step and returns the texts shown after it. */
	public List<String> step(String line) throws Exception {
		String[] words = line.split(" ", 2);
		String arg = words.length > 1 ? words[1] : "";
		switch (words[0]) {
			case "tap": tap(arg); break;
			case "type": type(arg.split(" ", 2)[0], arg.contains(" ") ? arg.split(" ", 2)[1] : ""); break;
			case "back": back(); break;
			case "menu": openMenu(); break;
			case "scroll": scroll(arg); break;
			case "shot": shot(arg); break;
			case "put": put(arg.split(" ", 2)[0], arg.split(" ", 2)[1]); break;
			case "shake": shake(); break;
			default: throw new IllegalArgumentException("unknown step: " + line);
		}
		rest();
		return print(line);
	}

	/** Lets the app run what it posted and start what it asked for, as after any step; returns the texts shown. */
	public List<String> idle() throws Exception {
		rest();
		return print("idle");
	}

	/** Background notices off, as Local settings turns them off: the service that the app starts ends at once and shows nothing. */
	public static void noticesOff() {
		RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client2951893_preferences", 0).edit().putBoolean("bgnotification", false).commit();
	}

	/** The texts of the last screen printed. */
	public List<String> shown() {
		return shown;
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
	}

	// ---- steps ----

	private void tap(String target) {
		if (menu != null) {
			for (int i = 0; i < menu.size(); i++) {
				MenuItem item = menu.getItem(i);
				if (target.equals(String.valueOf(item.getTitle()))) {
					MenuBuilder built = (MenuBuilder) menu;
					menu = null;
					built.performItemAction(item, 0);
					return;
				}
			}
		}
		menu = null;
		List<View> windows = windows();
		if (target.startsWith("@id/")) {
			for (int w = windows.size() - 1; w >= 0; w--) {
				View view = byId(windows.get(w), target);
				if (view != null) {
					if (view.hasOnClickListeners() || !tapPicture(view)) {
						click(view);
					}
					return;
				}
			}
			throw new IllegalStateException("nothing shows " + target);
		}
		// the exact text first, on screen or below the fold of a list, then text that holds it
		for (boolean exact : new boolean[] {true, false}) {
			for (int w = windows.size() - 1; w >= 0; w--) {
				View view = byText(windows.get(w), target, exact);
				if (view != null) {
					click(view);
					return;
				}
			}
			View view = windows.isEmpty() ? null : scrollTo(windows.get(windows.size() - 1), target, exact);
			if (view != null) {
				click(view);
				return;
			}
		}
		throw new IllegalStateException("nothing shows " + target);
	}

	/** Scrolls the window's lists a row at a time, as a user looking for the text would; the view once it shows. */
	private static View scrollTo(View window, String text, boolean exact) {
		List<AbsListView> lists = new ArrayList<AbsListView>();
		lists(window, lists);
		for (AbsListView list : lists) {
			for (int i = 0; i < list.getCount(); i++) {
				list.setSelection(i);
				list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
				list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
				View view = byText(list, text, exact);
				if (view != null) {
					return view;
				}
			}
		}
		return null;
	}

	private static void lists(View view, List<AbsListView> found) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof AbsListView) {
			found.add((AbsListView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				lists(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	/** Clicks the view, or the nearest holder of it that takes clicks, or its row. */
	private static void click(View view) {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				return;
			}
			ViewParent parent = v.getParent();
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		view.performClick();
	}

	/** Taps the first picture in the view that takes a click, or a gallery's shown picture; false if there is none. */
	private static boolean tapPicture(View view) {
		if (view instanceof Gallery) {
			Gallery gallery = (Gallery) view;
			int position = gallery.getSelectedItemPosition();
			return gallery.performItemClick(gallery.getSelectedView(), position, gallery.getItemIdAtPosition(position));
		}
		if (view instanceof ImageView && view.hasOnClickListeners()) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View child = ((ViewGroup) view).getChildAt(i);
				if (child.isShown() && tapPicture(child)) {
					return true;
				}
			}
		}
		return false;
	}

	private void type(String id, String text) {
		List<View> windows = windows();
		for (int w = windows.size() - 1; w >= 0; w--) {
			View view = byId(windows.get(w), id);
			if (view instanceof TextView) {
				((TextView) view).setText(text);
				return;
			}
		}
		throw new IllegalStateException("no field " + id);
	}

	private void back() {
		menu = null;
		List<View> windows = windows();
		View window = windows.isEmpty() ? null : windows.get(windows.size() - 1);
		if (window != null && window != top().getWindow().getDecorView()) {
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else {
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
	}

	/** The options menu as the window builds it: an item runs its own listener, then the activity's. */
	private void openMenu() {
		final Activity activity = top();
		MenuBuilder built = new MenuBuilder(activity);
		built.setCallback(new MenuBuilder.Callback() {
			public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
				return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
			}

			public void onMenuModeChange(MenuBuilder menu) {
			}
		});
		if (activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, built) && activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, built)) {
			menu = built;
		}
	}

	private void scroll(String id) throws Exception {
		List<View> windows = windows();
		for (int w = windows.size() - 1; w >= 0; w--) {
			View view = byId(windows.get(w), id);
			if (view instanceof AbsListView) {
				AbsListView list = (AbsListView) view;
				list.setSelection(list.getCount() - 1);
				Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
				field.setAccessible(true);
				AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) field.get(list);
				if (listener != null) {
					list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
					list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
					listener.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
					listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
				}
				return;
			}
		}
		throw new IllegalStateException("no list " + id);
	}

	/** Copies a file of this machine to the path on the phone's storage card. */
	private static void put(String path, String file) throws Exception {
		File target = new File(Environment.getExternalStorageDirectory(), path);
		target.getParentFile().mkdirs();
		Files.copy(Paths.get(file), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** One jolt of the accelerometer, as a hand shaking the phone gives it. */
	private static void shake() {
		Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {25, 5, 9.8f}).build());
	}

	/** Draws the top activity's windows, dialogs over a dimmed screen, into a PNG. */
	private void shot(String file) throws Exception {
		View decor = top().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		for (View window : windows()) {
			if (window != decor) {
				canvas.drawColor(0x80000000);
				canvas.save();
				canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
			}
			window.draw(canvas);
			if (window != decor) {
				canvas.restore();
			}
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	// ---- finding views ----

	/** The first shown view with the id: a list's rows may hold it hidden before a row that shows it. */
	private View byId(View root, String id) {
		int value = root.getResources().getIdentifier(id.substring(4), "id", "cn.zhui.client2951893");
		return value == 0 ? null : shownById(root, value);
	}

	private static View shownById(View view, int id) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view.getId() == id) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = shownById(((ViewGroup) view).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View byText(View root, String text, boolean exact) {
		List<View> found = new ArrayList<View>();
		collect(root, found);
		for (View view : found) {
			if (exact ? text.equals(text(view)) : text(view).contains(text)) {
				return view;
			}
		}
		return null;
	}

	private static void collect(View view, List<View> found) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), found);
			}
		}
	}

	private static String text(View view) {
		TextView textView = (TextView) view;
		String text = String.valueOf(textView.getText());
		if (text.isEmpty() && view instanceof EditText && textView.getHint() != null) {
			text = "[" + textView.getHint() + "]";
		}
		if (view instanceof CompoundButton) {
			text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
		}
		return text;
	}

	/** The windows of the top activity, bottom first: its own, then dialogs and pop-ups. */
	private List<View> windows() {
		List<View> windows = new ArrayList<View>();
		Activity top = top();
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			if (top != null && (root == top.getWindow().getDecorView() || activityOf(root.getContext()) == top) && root.getVisibility() == View.VISIBLE) {
				windows.add(root);
			}
		}
		return windows;
	}

	private static Activity activityOf(Context context) {
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	// ---- the activity stack ----

	private void push(Intent intent, int requestCode) throws Exception {
		Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		Entry entry = new Entry();
		entry.intent = intent;
		entry.requestCode = requestCode;
		if (below != null) {
			below.controller.pause();
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		entry.controller = Robolectric.buildActivity(type, intent);
		entry.activity = entry.controller.get();
		stack.add(entry);
		entry.controller.setup();
		if (below != null) {
			below.controller.stop();
			if ((below.intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0) {
				below.activity.finish();
			}
		}
	}

	/** Starts what the app asked for and closes what it finished; true if anything changed. */
	private boolean syncStack() throws Exception {
		boolean changed = false;
		ShadowActivity.IntentForResult started;
		while (!stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
			changed = true;
			Intent intent = started.intent;
			if (intent.getComponent() == null) {
				System.out.println("[intent] " + intent.getAction() + " " + intent.getDataString());
				continue;
			}
			int index = indexOf(intent.getComponent().getClassName());
			if (index >= 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
				while (stack.size() > index + 1) {
					pop(stack.size() - 1);
				}
				Entry entry = stack.get(index);
				if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
					entry.controller.restart().resume();
					entry.controller.newIntent(intent);
					continue;
				}
				pop(index);
			}
			push(intent, started.requestCode);
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).activity.isFinishing()) {
				pop(i);
				changed = true;
			}
		}
		return changed;
	}

	/** Closes the activity at the index and hands its result to the one below. */
	private void pop(int index) {
		Entry entry = stack.remove(index);
		boolean wasTop = index == stack.size();
		Entry below = index > 0 ? stack.get(index - 1) : null;
		entry.controller.pause();
		if (below != null && entry.requestCode >= 0) {
			ShadowActivity shadow = shadowOf(entry.activity);
			// with the screen's own request code: Robolectric's lookup by intent takes screens of one class for one
			shadowOf(below.activity).callOnActivityResult(entry.requestCode, shadow.getResultCode(), shadow.getResultIntent());
		}
		if (below != null && wasTop) {
			below.controller.restart().resume();
		}
		entry.controller.stop().destroy();
	}

	/** Destroys every screen and service of this run, top first, so that nothing of it runs on into the next. */
	private void close() {
		for (int i = stack.size() - 1; i >= 0; i--) {
			try {
				stack.get(i).controller.pause().stop().destroy();
			} catch (RuntimeException e) {
				// a screen of a test that has ended may not take its lifecycle any more
			}
		}
		stack.clear();
		for (ServiceController<? extends Service> service : services.values()) {
			try {
				service.destroy();
			} catch (RuntimeException e) {
				// likewise
			}
		}
		services.clear();
	}

	// ---- services ----

	/** Ends the services that were stopped and runs those that were started, as the phone would; true if any changed. */
	private boolean syncServices() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		boolean changed = false;
		for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null;) {
			if (services.containsKey(stopped.getComponent().getClassName())) {
				end(stopped.getComponent().getClassName());
				changed = true;
			}
		}
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
			String name = started.getComponent().getClassName();
			if (!services.containsKey(name)) {
				@SuppressWarnings("unchecked")
				Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
				System.out.println("[service] started " + name);
				services.put(name, Robolectric.buildService(type, started).create());
			}
			services.get(name).startCommand(0, ++startId);
			changed = true;
		}
		for (String name : new ArrayList<String>(services.keySet())) {
			if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
				end(name);
				changed = true;
			}
		}
		if (changed) {
			List<ActivityManager.RunningServiceInfo> running = new ArrayList<ActivityManager.RunningServiceInfo>();
			for (String name : services.keySet()) {
				ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
				info.service = new ComponentName(app, name);
				info.started = true;
				running.add(info);
			}
			shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
		}
		return changed;
	}

	private void end(String name) {
		System.out.println("[service] ended " + name);
		services.remove(name).destroy();
	}

	private int indexOf(String className) {
		for (int i = 0; i < stack.size(); i++) {
			if (stack.get(i).activity.getClass().getName().equals(className)) {
				return i;
			}
		}
		return -1;
	}

	// ---- rest ----

	/** Runs the UI thread's work and waits for background work until all is quiet, then lets a few seconds pass. */
	private void rest() throws Exception {
		settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		settle();
	}

	private void settle() throws Exception {
		long end = System.currentTimeMillis() + 60000;
		int quiet = 0;
		while (quiet < 5 && System.currentTimeMillis() < end) {
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			busy |= syncStack() | syncServices() | backgroundBusy();
			quiet = busy ? 0 : quiet + 1;
			Thread.sleep(20);
		}
	}

	/** Whether a thread of the app's own (plain threads, AsyncTasks, pools) is running. */
	private static boolean backgroundBusy() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			String name = thread.getName();
			if ((name.startsWith("Thread-") || name.startsWith("AsyncTask") || name.startsWith("pool-")) && thread.getState() == Thread.State.RUNNABLE) {
				return true;
			}
		}
		return false;
	}

	// ---- output ----

	private List<String> print(String step) {
		List<String> lines = new ArrayList<String>();
		System.out.println("== " + step);
		if (stack.isEmpty()) {
			lines.add("(closed)");
		} else {
			lines.add(top().getClass().getName());
			for (View window : windows()) {
				List<View> found = new ArrayList<View>();
				collect(window, found);
				for (View view : found) {
					for (String line : text(view).split("\n")) {
						if (!line.trim().isEmpty()) {
							lines.add(line.trim());
						}
					}
				}
			}
		}
		if (menu != null) {
			for (int i = 0; i < menu.size(); i++) {
				lines.add("[menu] " + menu.getItem(i).getTitle());
			}
		}
		List<?> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		if (shownToasts.size() > toasts) {
			lines.add("[toast] " + ShadowToast.getTextOfLatestToast());
			toasts = shownToasts.size();
		}
		for (String line : lines) {
			System.out.println(line);
		}
		shown = lines;
		return lines;
	}
}
