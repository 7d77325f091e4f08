/*
 * Checks the feedback form, the picture strip and viewer, the album, the media player and the
 * share screen. Each test reads the texts its steps show and the records the server keeps. Form
 * and share sends are appended to the submissions array, and lastSubmission reads its final entry,
 * so each check sees the most recent send. Every test starts logged in with alice-token. Files for
 * the picker are put in place before the form opens, and the external storage state is switched to
 * steer the photo path.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import cn.zhui.client2951893.AlbumActivity;
import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.ImageViewerActivity;
import cn.zhui.client2951893.MediaPlayerActivity;
import cn.zhui.client2951893.ShareActivity;
import cn.zhui.client2951893.component.LayoutImageView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImageItem;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormsAndMediaTest {
	private final AppRun app = new AppRun();

	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		app.start();
	}

	private JSONObject lastSubmission() throws Exception {
		JSONArray all = StubServer.data.getJSONArray("submissions");
		// Index −1 throws JSONException when nothing has been submitted yet.
		return all.getJSONObject(all.length() - 1);
	}

	@Test
	public void formSendsEveryFieldAndTheServerRefusesAnEmptyRequiredOne() throws Exception {
		// Places a file named docs/report.png for the picker. The final check expects its size to
		// match the placeholder's.
		app.step("put docs/report.png stubs/server/placeholder.png");
		app.step("tap Feedback");
		assertTrue(app.step("tap Submit").contains("Your name is required."));
		// The server refuses the empty name and records nothing.
		assertEquals(0, StubServer.data.getJSONArray("submissions").length());
		app.step("tap OK");
		app.step("type @id/field1 Ann");
		app.step("type @id/field3 Late box");
		// field2 opens a choice list, and Payment sets the topic.
		app.step("tap @id/field2");
		app.step("tap Payment");
		// two groups keep their own values; "1" is not taken for part of "11"
		for (String box : new String[] {"Email", "Phone", "Phone 11", "Phone 1", "Phone 1"}) {
			// Email and Phone fill the reply group. In the other group Phone 11 is ticked, and
			// Phone 1 is ticked and then cleared by its second tap. That leaves "email,phone," and
			// "11,", each value followed by a comma.
			app.step("tap " + box);
		}
		assertTrue(app.step("tap Choose a file").contains("docs/"));
		app.step("tap docs/");
		// The chosen file shows its name and a Clear file button.
		assertTrue(app.step("tap report.png").containsAll(List.of("report.png", "Clear file")));
		List<String> shown = app.step("tap Submit");
		assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("Received. Your name: Ann")));
		JSONObject sent = lastSubmission();
		assertEquals("payment", sent.getString("Topic"));
		assertEquals("email,phone,", sent.getString("Reply"));
		assertEquals("11,", sent.getString("About"));
		assertEquals("Late box", sent.getString("Message"));
		// The attachment is sent as its name and byte count.
		assertEquals("report.png (" + new File("stubs/server/placeholder.png").length() + " bytes)", sent.getString("Attachment"));
	}

	@Test
	public void photoAndFileClearAndTextOutlivesARestart() throws Exception {
		// A file at the storage root for the picker to offer later.
		Files.write(new File(Environment.getExternalStorageDirectory(), "a.txt").toPath(), "a".getBytes());
		app.step("tap Feedback");
		BaseActivity form = (BaseActivity) app.top();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed, taking a photo is refused, and the message includes the storage
		// state.
		assertTrue(app.step("tap Take photo").contains("No storage card is ready: removed"));
		app.step("back");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app.step("tap Take photo");
		// The camera output path. The test writes a 4×4 PNG there itself and then reports request
		// 1 as done.
		File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/cn.zhui.client2951893/files/camera.jpg");
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
		// The form's result handler is called directly with no data, so the photo can only come
		// from the file.
		form.form.onActivityResult(1, Activity.RESULT_OK, null);
		assertTrue(app.idle().contains("Clear photo"));
		assertFalse(app.step("tap Clear photo").contains("Clear photo"));
		app.step("tap Choose a file");
		assertTrue(app.step("tap a.txt").contains("a.txt"));
		List<String> shown = app.step("tap Clear file");
		assertFalse(shown.contains("a.txt"));
		assertTrue(shown.contains("Choose a file"));
		app.step("type @id/field1 Ann");
		app.step("type @id/field3 Hi");
		app.step("tap Submit");
		// Both cleared items are sent as empty strings, so their concatenation is empty.
		assertEquals("", lastSubmission().getString("Photo") + lastSubmission().getString("Attachment"));
		// the text fields come back after a restart
		Bundle state = new Bundle();
		new Instrumentation().callActivityOnSaveInstanceState(form, state);
		// The activity is rebuilt with the saved state. The form list is loaded again because the
		// intent carries it.
		Intent intent = new Intent(form, BaseActivity.class).putExtra("ActionItem", new ActionItem())
				.putExtra("ApiFormShowList", ApiClient.loadForm(form, (ActionItem) form.getIntent().getSerializableExtra("ActionItem")));
		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, intent).setup(state).get();
		assertEquals("Hi", ((EditText) again.findViewById(cn.zhui.client2951893.R.id.field3)).getText().toString());
	}

	@Test
	public void thumbnailPreviewsThenOpensTheViewerWithItsActions() throws Exception {
		app.step("tap Feedback");
		BaseActivity activity = (BaseActivity) app.top();
		// The strip is built by hand from two items. The third slot of the first line and the
		// whole second line stay hidden.
		LayoutImageView strip = new LayoutImageView(activity);
		List<ImageItem> pictures = new java.util.ArrayList<ImageItem>();
		for (String id : new String[] {"pic1", "pic2"}) {
			ImageItem picture = new ImageItem();
			picture.url = "/img/" + id + ".png";
			picture.sourceId = id;
			pictures.add(picture);
		}
		strip.setImageResource(activity, pictures);
		ViewGroup line = (ViewGroup) strip.getChildAt(0);
		assertEquals(View.GONE, line.getChildAt(2).getVisibility());
		assertEquals(View.GONE, strip.getChildAt(1).getVisibility());
		// Clicking the second picture brings up a preview offering Tap to view.
		line.getChildAt(1).performClick();
		assertTrue(app.idle().contains("Tap to view"));
		List<String> shown = app.step("tap Tap to view");
		assertEquals(ImageViewerActivity.class.getName(), shown.get(0));
		ImageViewerActivity viewer = (ImageViewerActivity) app.top();
		// The viewer's URL ends in /img/photo2.png, not the /img/pic2.png set on the item.
		assertTrue(shadowOf(viewer.webView).getLastLoadedUrl().endsWith("/img/photo2.png"));
		// The Back to main action stays hidden until Actions is tapped.
		assertFalse(shown.contains("Back to main"));
		assertTrue(app.step("tap Actions").containsAll(List.of("Back to main", "Reload")));
		assertEquals("cn.zhui.client2951893.main", app.step("tap Back to main").get(0));
	}

	@Test
	public void albumSwipesThroughAProductsPictures() throws Exception {
		// a picture without a path shows an empty frame
		String[] pictures = {"/img/p1.png", "", "/img/p1-box.png"};
		// The path list goes in as a String array with the isExtends flag.
		app.top().startActivity(new Intent(app.top(), AlbumActivity.class).putExtra("isExtends", true).putExtra("piclist", pictures));
		// The counter reads position over count, counting from 1.
		assertTrue(app.idle().contains("1/3"));
		AlbumActivity album = (AlbumActivity) app.top();
		Gallery gallery = AlbumActivity.getGallery(album);
		// a swipe ends in a selection; the gallery's own fling animation never settles under the paused clock
		gallery.setSelection(1);
		assertTrue(app.idle().contains("2/3"));
		// Gestures on the touch layer are off on picture 2 and on again on picture 1.
		assertFalse(album.touchLayer.gesturesEnabled);
		gallery.setSelection(0);
		assertTrue(app.idle().contains("1/3"));
		assertTrue(album.touchLayer.gesturesEnabled);
	}

	@Test
	public void playerPlaysTheServersFileShowsProgressPausesAndCloses() throws Exception {
		assertTrue(app.step("tap Video").contains("film"));
		MediaPlayerActivity player = (MediaPlayerActivity) app.top();
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		// Real time must pass for playback to advance. After it the label reads 00:0x out of a 20
		// s total.
		Thread.sleep(1500);
		List<String> shown = app.idle();
		assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.matches("00:0\\d / 00:20")));
		assertTrue(MediaPlayerActivity.getProgressBar(player).getProgress() > 0);
		// The play button pauses, and a second tap resumes.
		app.step("tap @id/media_play");
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		app.step("tap @id/media_play");
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals("cn.zhui.client2951893.main", app.step("tap Close").get(0));
	}

	@Test
	public void shareAsksTheServerForItsFormAndWechatIsNotInstalled() throws Exception {
		ActionItem product = new ActionItem();
		product.sourceId = "p1";
		product.title = "Phone 1";
		// The image URL keeps its query, and the server receives it unchanged.
		app.top().startActivity(new Intent(app.top(), ShareActivity.class).putExtra("ActionItem", product).putExtra("Title", "Phone 1").putExtra("ImageURL", "/img/p1.png?w=200&h=100"));
		assertTrue(app.idle().containsAll(List.of("WeChat friends", "WeChat moments", "Weibo")));
		// WeChat is not installed on the test device, so both WeChat items end in this message.
		assertTrue(app.step("tap WeChat friends").contains("WeChat is not installed on this phone."));
		app.step("tap OK");
		// a refused share closes its loading dialog and says why
		UrlBuilder.loginStr = "";
		// The empty login string makes the share request fail, and the loading dialog must close
		// before the message shows.
		List<String> shown = app.step("tap Weibo");
		assertTrue(shown.contains("Please log in first."));
		assertFalse(shown.contains("Loading…"));
		app.step("tap OK");
		UrlBuilder.loginStr = "alice-token";
		shown = app.step("tap Weibo");
		// Weibo opens a BaseActivity form filled with the share text.
		assertEquals(BaseActivity.class.getName(), shown.get(0));
		assertTrue(shown.contains("Worth a look: Phone 1"));
		JSONObject share = StubServer.data.getJSONArray("shares").getJSONObject(0);
		// The server records the Weibo share as type 3, with the product's SourceID and the image
		// URL.
		assertEquals("3", share.getString("type"));
		assertEquals("p1", share.getJSONObject("item").getString("SourceID"));
		assertEquals("/img/p1.png?w=200&h=100", share.getString("image"));
		app.step("tap Submit");
		assertEquals("Worth a look: Phone 1", lastSubmission().getString("Content"));
		// Submitting sends the text and the same share type 3.
		assertEquals("3", lastSubmission().getString("ShareType"));
	}
}
