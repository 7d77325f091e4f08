package cn.zhui.client2951893;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.component.ImgTxtButton;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.CListView;
import cn.zhui.client2951893.view.ModulePageView;
import cn.zhui.client2951893.view.WeShopLoginView;
import cn.zhui.client2951893.view.WeShopPersonalCenterView;
import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;
import cn.zhui.client2951893.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2951893.view.WeShopSelectCityView;
import cn.zhui.client2951893.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.AddressListResult;
import unnamed.BaseActivityTouchListener;
import unnamed.BatchProgressTask;
import unnamed.DialogDismissListener;
import unnamed.FeatureClickListener;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemHolder;
import unnamed.ItemSelectClickListener;
import unnamed.LoadResult;
import unnamed.PageData;
import unnamed.PageSelectClickListener;
import unnamed.TouchCallback;
import unnamed.UserInfoResult;

/**
 * The screen that hosts a module: the view that its extras name, under a header with the
 * module's title, with tabs for the other items of its group.
 */
public class BaseActivity extends Activity {
	/** Request code of a page started for a result. */
	public static final int REQUEST_PAGE = 60234;

	public ImageLoader imageLoader = new ImageLoader();
	public Bitmap defaultImage;
	public LayoutRelative slidingLayout;
	public View overlayView;
	public AlertDialog featurePanel;
	private final Handler handler = new Handler();
	private final ArrayList<TouchCallback> touchCallbacks = new ArrayList<TouchCallback>();
	private final ArrayList<ActivityResultCallback> resultCallbacks = new ArrayList<ActivityResultCallback>();
	private ActionItem item;
	private InnerItem inner;
	private TextView titleView;
	private LinearLayout tabs;
	private boolean animating;
	private int slideOffset;
	private int pendingIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		inner = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		titleView = (TextView) findViewById(R.id.header_title);
		findViewById(R.id.header).setOnTouchListener(new ActivityTouchListener(this));
		findViewById(R.id.header_back).setOnClickListener(new FinishClickListener(this));
		slidingLayout = (LayoutRelative) findViewById(R.id.sliding);
		overlayView = findViewById(R.id.overlay);
		overlayView.setOnClickListener(new HideViewClickListener(this));
		slidingLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View parent, View child) {
				handler.post(new HideViewRunnable(BaseActivity.this));
			}

			public void onChildViewRemoved(View parent, View child) {
			}
		});
		touchCallbacks.add(new BaseActivityTouchListener(this));
		tabs = (LinearLayout) findViewById(R.id.tabs);
		if (getIntent().getBooleanExtra("isExtends", false)) {
			return;
		}
		if (inner != null && inner.showGroup && inner.group.items.size() > 1) {
			showGroup();
		}
		titleView.setText(item.title);
		slidingLayout.addView(hostedView(getIntent()), new LayoutRelative.LayoutParams(-1, -1));
	}

	/** A screen that extends this one ("isExtends") shows its content under the header. */
	@Override
	public void setContentView(View view) {
		slidingLayout.removeAllViews();
		slidingLayout.addView(view, new LayoutRelative.LayoutParams(-1, -1));
	}

	/** The header's title; a listener shows the header's feature button for it. */
	public void setHeaderTitle(String title, View.OnClickListener featureListener) {
		titleView.setText(title);
		if (featureListener != null) {
			View feature = findViewById(R.id.header_feature);
			feature.setVisibility(View.VISIBLE);
			feature.setOnClickListener(featureListener);
		}
	}

	public static Handler getHandler(BaseActivity a) {
		return a.handler;
	}

	/** The view that the extras name, bound to their data. */
	private View hostedView(Intent intent) {
		if (intent.getBooleanExtra("Login", false)) {
			return new WeShopLoginView(this);
		}
		switch (item.actionType) {
			case ActionLauncher.USER_HOME:
				WeShopPersonalCenterView home = new WeShopPersonalCenterView(this);
				home.setData(this, item, (LoadResult) intent.getSerializableExtra("HomePage"));
				return home;
			case ActionLauncher.USER_CENTER:
				WeShopUserInfoView center = new WeShopUserInfoView(this);
				center.bindUserInfo(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
				return center;
			case ActionLauncher.ADDRESS_LIST:
				WeShopReceiverAddressMgtView addresses = new WeShopReceiverAddressMgtView(this);
				addresses.setReceiverInfo(this, (AddressListResult) intent.getSerializableExtra("ReceiverInfo"));
				return addresses;
			case ActionLauncher.ADDRESS_DETAIL:
				return new WeShopReceiverAddressDetailView(this);
			case ActionLauncher.ADDRESS_ADD:
			case ActionLauncher.ADDRESS_EDIT:
				return new WeShopReceiverAddressAddView(this);
			case ActionLauncher.CITY_PICKER:
				return new WeShopSelectCityView(this);
		}
		PageData page = (PageData) intent.getSerializableExtra("ModulePage");
		if (page != null) {
			ModulePageView view = new ModulePageView(this);
			view.bind(this, item, page);
			return view;
		}
		CListView list = new CListView(this);
		list.bind(this, item, (ItemHolder) intent.getSerializableExtra("ListInfo"));
		return list;
	}

	/** The group's items as tabs, and in the feature panel. */
	private void showGroup() {
		ArrayList items = inner.group.items;
		AlertDialog.Builder panel = new AlertDialog.Builder(this);
		LinearLayout pages = new LinearLayout(panel.getContext());
		pages.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < items.size(); i++) {
			String title = ((ActionItem) items.get(i)).title;
			ImgTxtButton tab = new ImgTxtButton(this);
			TextView text = new TextView(this);
			text.setTag("mText");
			text.setText(title);
			text.setPadding(16, 8, 16, 8);
			tab.addView(text);
			tab.setOnClickListener(new ItemSelectClickListener(this, i));
			tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
			TextView row = new TextView(panel.getContext());
			row.setText(title);
			row.setPadding(24, 16, 24, 16);
			row.setOnClickListener(new PageSelectClickListener(this, i));
			pages.addView(row);
		}
		tabs.setVisibility(View.VISIBLE);
		featurePanel = panel.setView(pages).setNegativeButton(R.string.close, new DialogDismissListener(this)).create();
		View feature = findViewById(R.id.header_feature);
		feature.setVisibility(View.VISIBLE);
		feature.setOnClickListener(new FeatureClickListener(this));
		markTab(items.indexOf(item));
	}

	private void markTab(int index) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setBackgroundColor(getResources().getColor(i == index ? R.color.studioactivity : R.color.studiofocus));
		}
	}

	/** Shows the group's item at the index in place of the current one, sliding the old one out. */
	public void selectItem(int index, boolean animate) {
		closePopups();
		markTab(index);
		int width = slidingLayout.getWidth();
		if (animate && width > 0 && !animating) {
			pendingIndex = index;
			new BatchProgressTask(this).execute(new Integer[] {width, -Math.max(1, width / 8)});
		} else {
			open(index);
		}
	}

	private void open(int index) {
		item = (ActionItem) inner.group.items.get(index);
		titleView.setText(item.title);
		overlayView.setVisibility(View.VISIBLE);
		slidingLayout.removeAllViews();
		ActionLauncher.launchWithMode(this, item, "-1", inner, slidingLayout);
	}

	public static void setAnimating(BaseActivity a, boolean animating) {
		a.animating = animating;
		if (!animating && a.pendingIndex >= 0) {
			a.slidingLayout.offsetLeftAndRight(-a.slideOffset);
			a.slideOffset = 0;
			a.open(a.pendingIndex);
			a.pendingIndex = -1;
		}
	}

	public static void moveBy(BaseActivity a, int offset) {
		a.slidingLayout.offsetLeftAndRight(offset);
		a.slideOffset += offset;
	}

	public void closePopups() {
		if (featurePanel != null && featurePanel.isShowing()) {
			featurePanel.dismiss();
		}
	}

	/** The hosted content was touched. */
	public void onContentTouched() {
		closePopups();
	}

	public void addTouchCallback(TouchCallback callback) {
		touchCallbacks.add(callback);
	}

	public void addActivityResultCallback(ActivityResultCallback callback) {
		resultCallbacks.add(callback);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		for (TouchCallback callback : touchCallbacks) {
			callback.onTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (ActivityResultCallback callback : resultCallbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}
}
