/*
 * Shows a commodity page and reloads it whenever the host activity calls back. init installs the
 * adapter, shows the page it was given and registers this view as a ChangeCallback. Each onChange
 * runs loadTask on a new thread, and loadTask posts the result back through the handler to show or
 * showError. show rebuilds the title, the picture strip, the item list and both action buttons,
 * then hands them to a new CommodityHolder. The static accessors let helper objects read the
 * current items, actions and activity.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ChangeCallback;
import unnamed.CommodityActionDialogListener;
import unnamed.CommodityHolder;
import unnamed.CommodityItemAdapter;
import unnamed.ContentPageInfo;
import unnamed.DensityUtils;
import unnamed.ResultInfo;

/**
 * A commodity content page (pageType 2): title, pictures, image and text entries, its primary and
 * secondary actions and share. Shown again after another screen, it loads itself anew; a failed
 * load offers the reply's actions and a retry.
 */
public class CommodityDetailPageView extends LinearLayout implements ChangeCallback {
	private BaseActivity activity;
	private ActionItem item;
	private ContentPageInfo info;
	/**
	 * Cleared and refilled by show and exposed through getImageTextItems.
	 */
	private final ArrayList imageTextItems = new ArrayList();
	/**
	 * Bound to the looper of the thread that builds the view, so the posted result runs there
	 * rather than on the loading thread.
	 */
	private final Handler handler = new Handler();
	private final ListView list;

	/** Loads the page again, then shows it or the failure. */
	private final Runnable loadTask = new Runnable() {
		public void run() {
			ContentPageInfo page = null;
			try {
				// Any exception leaves page null, which ends in showError(null).
				page = ApiClient.getContentShowInfo(activity, item.zid, item.actionId, "", item.actionParam, 1, 0, "", "", 200, item, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ContentPageInfo loaded = page;
			handler.post(new Runnable() {
				public void run() {
					// A reply counts as good only when it exists and its result reports success.
					if (loaded != null && loaded.result.success) {
						show(loaded);
					} else {
						showError(loaded != null ? loaded.result : null);
					}
				}
			});
		}
	};

	public CommodityDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.commodity_detail, this);
		list = (ListView) findViewById(R.id.commodity_list);
	}

	public void init(BaseActivity activity, ActionItem item, ContentPageInfo info) {
		this.activity = activity;
		this.item = item;
		// Set before show, because show casts and notifies list.getAdapter(); in the other order
		// that call would find no adapter.
		list.setAdapter(new CommodityItemAdapter(this, activity));
		show(info);
		// Registered after the first show; each later callback starts a separate loading thread.
		activity.addCallback(this);
	}

	@Override
	public void onChange() {
		new Thread(loadTask).start();
	}

	private void show(ContentPageInfo info) {
		this.info = info;
		ContentPageInfo.Commodity commodity = info.commodity;
		((TextView) findViewById(R.id.commodity_title)).setText(commodity.title);
		LinearLayout images = (LinearLayout) findViewById(R.id.commodity_images);
		// Cleared first so a reload replaces the pictures instead of adding a second set.
		images.removeAllViews();
		// 120 dp in pixels (240 at density 2.0); each picture is that square size and is requested
		// at the same size.
		int size = DensityUtils.dipToPx(activity, 120);
		for (String url : commodity.images) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			images.addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, size, size), image, activity.defaultImage, size, size, null, 0);
		}
		imageTextItems.clear();
		imageTextItems.addAll(commodity.items);
		((CommodityItemAdapter) list.getAdapter()).notifyDataSetChanged();
		// Both button calls run before the constructor, so visibility and titles are already set
		// when the holder receives the views.
		new CommodityHolder(activity, this, info, button(R.id.commodity_primary, commodity.primaryAction), button(R.id.commodity_secondary, commodity.secondaryAction), findViewById(R.id.commodity_share));
	}

	private TextView button(int id, ActionItem action) {
		TextView button = (TextView) findViewById(id);
		// A missing action hides its button and blanks the button's text.
		button.setVisibility(action == null ? GONE : VISIBLE);
		button.setText(action == null ? "" : action.title);
		return button;
	}

	/** The reply's actions, then retry unless the reply forbids it, then cancel. */
	private void showError(ResultInfo status) {
		// With no reply, a ResultInfo built here carries the generic load_error message as the
		// dialog title.
		if (status == null) {
			status = new ResultInfo(null);
			status.message = activity.getString(R.string.load_error);
		}
		CharSequence[] items = ActionLauncher.actionRows(activity, status);
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new CommodityActionDialogListener(this, status, activity, items)).show();
	}

	public static Runnable getLoadTask(CommodityDetailPageView v) {
		return v.loadTask;
	}

	public static ArrayList getImageTextItems(CommodityDetailPageView v) {
		return v.imageTextItems;
	}

	/**
	 * Reads info, which init sets through show; called earlier, this finds info null.
	 */
	public static ActionItem getPrimaryAction(CommodityDetailPageView v) {
		return v.info.commodity.primaryAction;
	}

	public static ActionItem getSecondaryAction(CommodityDetailPageView v) {
		return v.info.commodity.secondaryAction;
	}

	public static ActionItem getActionItem(CommodityDetailPageView v) {
		return v.item;
	}

	public static Context getHostContext(CommodityDetailPageView v) {
		return v.activity;
	}
}
