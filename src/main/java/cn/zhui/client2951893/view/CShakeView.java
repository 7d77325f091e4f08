/*
 * Shows one entry that a phone shake fetches. bind registers a ShakeViewStarter with the activity,
 * and onShake starts a PageLoadTask that hands its result back through showPage. showPage keeps
 * the page's first item, loads its picture and description, and reveals the entry row. A tap on
 * that row launches the kept item's first action.
 */
package cn.zhui.client2951893.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ListItem;
import unnamed.PageInfo;
import unnamed.PageLoadTask;
import unnamed.ShakeHelper;
import unnamed.ShakeViewStarter;

/**
 * A list module that answers a shake of the phone: each shake fetches the module's page and shows
 * the entry that it brings; a tap on the entry runs its first action.
 */
public class CShakeView extends LinearLayout implements PageLoadTask.Receiver, View.OnClickListener {
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * Null until a page with at least one item arrives; onClick does nothing until then.
	 */
	private ListItem shown;
	private final ShakeHelper shakeHelper = new ShakeHelper(this);
	private final ImageView imageView;
	private final TextView textView;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.cshake, this);
		imageView = (ImageView) findViewById(R.id.image);
		textView = (TextView) findViewById(R.id.text);
		findViewById(R.id.shake_entry).setOnClickListener(this);
	}

	/** Listens for shakes once the screen shows. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		activity.addCallback(new ShakeViewStarter(this));
	}

	public static ShakeHelper getShakeHelper(CShakeView v) {
		return v.shakeHelper;
	}

	public static void onShake(CShakeView v) {
		new PageLoadTask(v.activity, v.item, v).execute();
	}

	@Override
	public void showPage(PageInfo page) {
		// An empty reply leaves the entry from the previous shake in place.
		if (page.listItems.isEmpty()) {
			return;
		}
		shown = (ListItem) page.listItems.get(0);
		// The picture is requested as a square at the ImageView's layout width in pixels; for
		// example, a width of 200 asks for 200×200.
		int size = imageView.getLayoutParams().width;
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, shown.imageUrl, size, size), imageView, activity.defaultImage, size, size, null, 0);
		textView.setText(Html.fromHtml(shown.description));
		// The row is only revealed once it holds an entry.
		findViewById(R.id.shake_entry).setVisibility(VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (shown != null && shown.actions.size() > 0) {
			ActionLauncher.launch(activity, (ActionItem) shown.actions.get(0), null);
		}
	}
}
