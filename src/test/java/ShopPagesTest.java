/*
 * Covers the pages hosted beside a product: the item's full comment list, the shop's home with
 * categories and search, the shop's own comments, and the evaluation of a received order. Each
 * test reaches its page by tapping visible texts through AppRun and takes the page as the first
 * child of the sliding container. Edits to StubServer.data before or between steps set up owners,
 * pending comments and order states, and the same data is read back to check what the app posted.
 * Touch events, selections and layouts are driven by hand where a tap by text can't reach a row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import cn.zhui.client2951893.view.WeShopCommentListView;
import cn.zhui.client2951893.view.WeShopEvaluationView;
import cn.zhui.client2951893.view.WeShopShopHomeView;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentItem;
import unnamed.EvalEntry;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopPagesTest {
	private final AppRun app = new AppRun();
	private List<String> shown;

	@Before
	public void logInAsAlice() throws Exception {
		AppRun.noticesOff();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "alice-token").commit();
		app.start();
	}

	/**
	 * The hosted page is the first child of the view with id sliding.
	 */
	private View hosted() {
		return ((ViewGroup) app.top().findViewById(R.id.sliding)).getChildAt(0);
	}

	/**
	 * These return the live array and objects of StubServer.data, so tests can add entries and
	 * read back posts.
	 */
	private static JSONArray comments() throws Exception {
		return StubServer.data.getJSONArray("comments");
	}

	private static JSONObject comment(int index) throws Exception {
		return comments().getJSONObject(index);
	}

	/** Phone 1's page. */
	private void openProduct() throws Exception {
		app.step("tap Catalog");
		app.step("tap Phones");
		app.step("tap >>");
		app.step("tap Details");
	}

	@Test
	public void itemCommentsPageRefreshApproveReplyPostAndProfile() throws Exception {
		// alice owns the shop; 21 more comments on Phone 1, the last waiting for her approval
		StubServer.data.getJSONArray("shops").getJSONObject(0).put("ownerUid", 1);
		// The new comments get ids 101 to 121 on item 101 and sit at indexes 4 to 24, after the
		// four already there.
		for (int i = 1; i <= 21; i++) {
			comments().put(new JSONObject().put("id", 100 + i).put("itemId", 101).put("userId", 93).put("userName", "erin").put("content", "Note " + i).put("time", "2026-02-01 10:00").put("likes", new JSONArray()));
		}
		// Index 24 holds Note 21 and index 22 holds Note 19.
		comment(24).put("pending", true);
		comment(22).put("pending", true);
		openProduct();
		shown = app.step("tap All comments");
		WeShopCommentListView list = (WeShopCommentListView) hosted();
		assertTrue(shown.toString(), shown.containsAll(List.of("Note 21", "Approve", "Note 20")));
		// A page holds 20; the second page brings the other 5 of 25 and marks the last page.
		assertEquals(20, WeShopCommentListView.getComments(list).size());
		app.step("scroll @id/comment_list");
		assertEquals(25, WeShopCommentListView.getComments(list).size());
		assertTrue(WeShopCommentListView.getListView(list).lastPage);

		// an approved row scrolled out of sight meanwhile leaves the list at once
		ListView rows = WeShopCommentListView.getListView(list);
		rows.setSelection(0);
		app.idle();
		// Row 0 is Note 21, the newest. After it is approved, the list jumps to its end and is
		// measured and laid out by hand, so the row is off screen when the approval lands.
		rows.getChildAt(0).findViewById(R.id.tvApprove).performClick();
		rows.setSelection(rows.getCount() - 1);
		rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
		rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
		app.idle();
		assertFalse(comment(24).getBoolean("pending"));
		// 25 minus the approved row.
		assertEquals(24, WeShopCommentListView.getComments(list).size());
		// one in sight fades out of the list
		app.step("tap Approve");
		assertFalse(comment(22).getBoolean("pending"));
		assertEquals(23, WeShopCommentListView.getComments(list).size());

		assertTrue(app.step("tap Send").contains("Please write your comment first."));
		app.step("tap OK");
		// The top row is now Note 20, id 120, by uid 93, and that is the comment the reply
		// targets.
		View row = WeShopCommentListView.getListView(list).getChildAt(0);
		row.findViewById(R.id.ivReply).performClick();
		assertEquals("@erin:", WeShopCommentListView.getInput(list).getText().toString());
		app.step("type @id/comment_input @erin: where from?");
		app.step("tap Send");
		// The reply is stored as the 26th comment.
		JSONObject posted = comment(25);
		assertEquals(101, posted.getLong("itemId"));
		assertEquals(120, posted.getLong("replyTo"));
		assertEquals(93, posted.getLong("replyUid"));
		assertEquals("@erin: where from?", ((CommentItem) WeShopCommentListView.getComments(list).get(0)).content);

		// pulling the list down from its top loads the first page again, newest first
		comments().put(new JSONObject(comment(4).toString()).put("id", 200).put("userId", 1).put("userName", "alice").put("content", "Late note"));
		WeShopCommentListView.getListView(list).setSelection(0);
		app.idle();
		View items = WeShopCommentListView.getListView(list);
		// A down at y 10 and an up at y 400, with the list at its top, make a 390-pixel pull that
		// starts the refresh.
		items.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 200, 10, 0));
		items.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 200, 400, 0));
		app.idle();
		assertEquals("Late note", ((CommentItem) WeShopCommentListView.getComments(list).get(0)).content);
		// The refresh goes back to one page of 20 and clears lastPage.
		assertEquals(20, WeShopCommentListView.getComments(list).size());
		assertFalse(WeShopCommentListView.getListView(list).lastPage);

		// On the item's page, the avatar opens the user's home.
		WeShopCommentListView.getListView(list).getChildAt(0).findViewById(R.id.ivUserPhoto).performClick();
		app.idle();
		assertEquals(ActionLauncher.USER_HOME, ((ActionItem) app.top().getIntent().getSerializableExtra("ActionItem")).actionType);
	}

	/** Taps the search box, types the keywords and presses the keyboard's search key. */
	private void search(WeShopShopHomeView home, String keywords) throws Exception {
		app.step("tap @id/shop_search");
		EditText search = WeShopShopHomeView.getSearchEdit(home);
		assertTrue(search.hasFocus());
		// the phone's window tells what has the focus
		shadowOf(app.top()).setCurrentFocus(search);
		search.setText(keywords);
		// The keyboard's search action runs the search, and idle lets its load finish.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		app.idle();
	}

	@Test
	public void shopHomePagesFiltersSearchesAndLikesItsComments() throws Exception {
		openProduct();
		app.step("tap Shop");
		shown = app.step("tap Enter the shop");
		WeShopShopHomeView home = (WeShopShopHomeView) hosted();
		assertTrue(shown.toString(), shown.containsAll(List.of("Phone Shop", "Phones and their cases", "Phone 1", "¥901.00", "Phone 2")));
		// The home shows 10 of the shop's 21 items, and scrolling adds one more, making 11.
		assertEquals(10, WeShopShopHomeView.getDisplayItems(home).size());
		app.step("scroll @id/shop_items");
		assertEquals(11, WeShopShopHomeView.getDisplayItems(home).size());
		assertEquals(21, WeShopShopHomeView.getAllItems(home).size());

		app.step("tap Categories");
		shown = app.step("tap Cases");
		// The Cases category holds 14 items.
		assertEquals(14, WeShopShopHomeView.getAllItems(home).size());
		assertTrue(shown.toString(), shown.contains("Case 1") && !shown.contains("Phone 1"));

		// a keyword searches the category chosen
		search(home, "case 1");
		// 6 of the 14 cases match case 1, and the box is emptied after the search.
		assertEquals(6, WeShopShopHomeView.getAllItems(home).size());
		assertEquals("", WeShopShopHomeView.getSearchEdit(home).getText().toString());
		search(home, "nothing like it");
		// A keyword that matches nothing leaves no items.
		assertEquals(0, WeShopShopHomeView.getAllItems(home).size());

		// the shop's comments count likes, and neither reply nor open profiles
		shown = app.step("tap Comments");
		assertTrue(shown.toString(), shown.containsAll(List.of("Comments of Phone Shop", "Likes 1", "Fast delivery, well packed.")));
		WeShopCommentListView list = (WeShopCommentListView) hosted();
		View row = WeShopCommentListView.getListView(list).getChildAt(0);
		// Rows in the shop's comments have no reply icon.
		assertEquals(View.GONE, row.findViewById(R.id.ivReply).getVisibility());
		shown = app.step("tap Likes 0");
		assertTrue(shown.toString(), shown.contains("Likes 1") && shown.contains("[toast] Liked."));
		// The liked comment, index 3 on the server, now holds uid 1 as its first like.
		assertEquals(1, comment(3).getJSONArray("likes").getInt(0));
		assertTrue(app.step("tap Likes 1").contains("[toast] You like this comment already."));
		row.findViewById(R.id.ivUserPhoto).performClick();
		app.idle();
		// Tapping the avatar here leaves the same page hosted.
		assertEquals(list, hosted());
		app.step("type @id/comment_input Open on Sundays?");
		app.step("tap Send");
		// The shop comment is stored as the fifth comment, with itemId 0 and the shop's id 1.
		assertEquals(0, comment(4).getLong("itemId"));
		assertEquals(1, comment(4).getLong("shop"));
	}

	private void picture(String name) throws Exception {
		// Puts the placeholder image in the camera folder under the given name, for the picture
		// chooser to list.
		app.step("put DCIM/Camera/" + name + " stubs/server/placeholder.png");
	}

	/**
	 * Scans the orders for 5005 and returns its live object.
	 */
	private static JSONObject order5005() throws Exception {
		JSONArray orders = StubServer.data.getJSONArray("orders");
		for (int i = 0;; i++) {
			if (orders.getJSONObject(i).getLong("id") == 5005) {
				return orders.getJSONObject(i);
			}
		}
	}

	@Test
	public void evaluationUploadsPicturesAndFinishesTheOrder() throws Exception {
		picture("a.png");
		picture("b.png");
		app.step("tap My orders (5)");
		// Evaluate asks first, and OK opens the evaluation page.
		app.step("tap Evaluate");
		app.step("tap OK");
		WeShopEvaluationView evaluation = (WeShopEvaluationView) hosted();
		assertTrue(app.step("tap Submit").contains("[toast] Please write a few words or add a picture first."));
		app.step("type @id/eval_input Good");
		// Four characters typed against a limit of 140 leave 140 - 4 = 136.
		assertEquals("136 characters left", WeShopEvaluationView.getRemainText(evaluation).getText().toString());

		// a refused upload stays marked failed and adds nothing
		StubServer.setDown(true);
		app.step("tap Add pictures");
		app.step("tap a.png");
		app.step("tap Done (1)");
		StubServer.setDown(false);
		// failed is 1 for the first picture, whose upload the downed server refused.
		assertEquals(1, WeShopEvaluationView.getPicAdapter(evaluation).getEntry(0).failed);
		assertEquals(0, WeShopEvaluationView.getUploadedPics(evaluation).size());

		app.step("tap @id/evalImageIcon");
		shown = app.step("tap b.png");
		// a.png is still chosen, so adding b.png makes two.
		assertTrue(shown.toString(), shown.containsAll(List.of("✓ a.png", "✓ b.png", "Done (2)")));
		app.step("tap Done (2)");
		assertEquals(2, WeShopEvaluationView.getUploadedPics(evaluation).size());
		EvalEntry second = WeShopEvaluationView.getPicAdapter(evaluation).getEntry(1);
		// The second upload finished at 100 percent.
		assertEquals(100, second.progress);
		JSONObject pictures = StubServer.data.getJSONObject("pictures");
		// The server stored the two uploads under keys up4 and up5.
		assertTrue(pictures.has("up4") && pictures.has("up5"));
		// the first cell's delete takes its upload out of the evaluation
		app.step("tap @id/evalImageDel");
		assertEquals(2, WeShopEvaluationView.getPicAdapter(evaluation).getCount());
		assertEquals(1, WeShopEvaluationView.getUploadedPics(evaluation).size());

		// pictures without words get the default comment; the order is done
		app.step("type @id/eval_input ");
		// At status 8 the submit is refused with a message. Back at 6 it goes through and sets the
		// status to 8.
		order5005().put("status", 8);
		assertTrue(app.step("tap Submit").contains("This order can't be evaluated now."));
		app.step("tap OK");
		order5005().put("status", 6);
		shown = app.step("tap Submit");
		assertTrue(shown.toString(), shown.contains("[toast] Thank you for your evaluation.") && shown.contains("Done"));
		assertEquals(8, order5005().getInt("status"));
		// The evaluation is the last comment, with the default text, item 104 and the one upload
		// still kept.
		JSONObject evaluated = comment(comments().length() - 1);
		assertEquals("Pictures only.", evaluated.getString("content"));
		assertEquals(104, evaluated.getLong("itemId"));
		assertEquals(1, evaluated.getJSONArray("pics").length());
	}
}
