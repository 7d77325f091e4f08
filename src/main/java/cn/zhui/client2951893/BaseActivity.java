/*
 * Hosts one item's view at a time under a shared header. onCreate reads the ActionItem, InnerItem
 * and PageInfo extras, builds the header and, unless the intent says isExtends, adds group tabs
 * and the view that hostedView picks from the extras. Hosted views register typed callbacks
 * through addCallback, and each lifecycle method fans out to the callbacks of its type. Switching
 * to another group item, or destroying the screen, cancels and drops those callbacks through
 * endCallbacks. An animated switch waits in pendingIndex until setAnimating(a, false) undoes the
 * offset that moveBy built up and opens the item.
 */
package cn.zhui.client2951893;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import cn.zhui.client2951893.component.ImgTxtButton;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.ActionView;
import cn.zhui.client2951893.view.CListView;
import cn.zhui.client2951893.view.CommodityDetailPageView;
import cn.zhui.client2951893.view.ContentShowView;
import cn.zhui.client2951893.view.InnerWebView;
import cn.zhui.client2951893.view.ModulePageView;
import cn.zhui.client2951893.view.PersonDetailPageView;
import cn.zhui.client2951893.view.PicturePickView;
import cn.zhui.client2951893.view.WeShopCommentListView;
import cn.zhui.client2951893.view.WeShopEvaluationView;
import cn.zhui.client2951893.view.WeShopShopHomeView;
import cn.zhui.client2951893.view.WeShopDetailPageView;
import cn.zhui.client2951893.view.WeShopFinishView;
import cn.zhui.client2951893.view.WeShopFriendDynamicView;
import cn.zhui.client2951893.view.WeShopLoginView;
import cn.zhui.client2951893.view.WeShopMessageHistroyListView;
import cn.zhui.client2951893.view.WeShopMessageLastListView;
import cn.zhui.client2951893.view.WeiboDetailPageView;
import unnamed.ActionCallback;
import cn.zhui.client2951893.view.WeShopLogisticView;
import cn.zhui.client2951893.view.WeShopMyOrderView;
import cn.zhui.client2951893.view.WeShopOrderDetailPage;
import unnamed.ActionData;
import cn.zhui.client2951893.view.WeShopPersonalCenterView;
import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;
import cn.zhui.client2951893.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2951893.view.WeShopSelectCityView;
import cn.zhui.client2951893.view.WeShopUserInfoView;
import cn.zhui.client2951893.view.WeShopCartView;
import cn.zhui.client2951893.view.WeShopOrderCartView;
import cn.zhui.client2951893.view.WeShopOrderSubmitView;
import unnamed.CloseCallback;
import unnamed.OrderConfirmResult;
import unnamed.ResultCallback;
import unnamed.ShopCartResult;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionListener;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.AddressListResult;
import unnamed.BaseActivityTouchListener;
import unnamed.BatchProgressTask;
import unnamed.Cancelable;
import unnamed.ChangeCallback;
import unnamed.CommentResult;
import unnamed.ContentMenuUpdater;
import unnamed.ContentPageInfo;
import unnamed.DialogDismissListener;
import unnamed.FeatureClickListener;
import unnamed.FinishClickListener;
import unnamed.FormSubmitTask;
import unnamed.FriendDynamicResponse;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemDetailResponse;
import unnamed.ItemHolder;
import unnamed.ItemSelectClickListener;
import unnamed.LoadCallback;
import unnamed.MapViewPauser;
import unnamed.MessageInfo;
import unnamed.MapViewRestorer;
import unnamed.LogisticsResult;
import unnamed.MyOrder;
import unnamed.LoadResult;
import unnamed.PageData;
import unnamed.PageInfo;
import unnamed.PageSelectClickListener;
import unnamed.SaveStateCallback;
import unnamed.ScreenInfo;
import unnamed.ShakeViewStarter;
import unnamed.ShopHomeResult;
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
	/**
	 * Both fallback bitmaps are decoded once in onCreate, so every hosted view can use the same
	 * instances.
	 */
	public Bitmap defaultImage;
	public Bitmap defaultAvatar;
	/**
	 * Holds the hosted view; open and the View overload of setContentView empty it before a new
	 * view goes in.
	 */
	public LayoutRelative slidingLayout;
	public View overlayView;
	public AlertDialog featurePanel;
	public int screenWidth;
	public int screenHeight;
	/** The hosted view's options menu, if it has one. */
	public ContentMenuUpdater menuUpdater;
	/** What the hosted view shows: an order's id, or an order list's filter. */
	public ScreenInfo pageInfo;
	/** The state saved before a restart, for the hosted view to take back. */
	public Bundle savedState;
	/** The hosted form, whose fields a submit sends. */
	public ActionView form;
	/**
	 * Created with the activity, so it posts to the main thread; getHandler lends it to other
	 * classes.
	 */
	private final Handler handler = new Handler();
	/**
	 * Every touch reaches each of these in the order they were added, before normal dispatch.
	 */
	private final ArrayList<TouchCallback> touchCallbacks = new ArrayList<TouchCallback>();
	/**
	 * endCallbacks never clears this list, so these callbacks outlive item switches, unlike those
	 * in callbacks.
	 */
	private final ArrayList<ActivityResultCallback> resultCallbacks = new ArrayList<ActivityResultCallback>();
	/** The hosted view's callbacks for the screen's resume, pause, results, saved state and end. */
	private final ArrayList<Object> callbacks = new ArrayList<Object>();
	private ActionItem item;
	private InnerItem inner;
	private TextView titleView;
	private LinearLayout tabs;
	/**
	 * True while an animated switch runs; selectItem will not start a second slide while it is
	 * set.
	 */
	private boolean animating;
	/**
	 * Sum of the offsets moveBy has applied, so the slide can be undone in one step.
	 */
	private int slideOffset;
	/**
	 * Index of the group item to open when the slide ends; -1 means no switch is waiting.
	 */
	private int pendingIndex = -1;
	/**
	 * True between onResume and onPause; addCallback reads it to start a late ShakeViewStarter.
	 */
	private boolean resumed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null on a first launch; kept so that a view built later can take its state back.
		savedState = savedInstanceState;
		setContentView(R.layout.base);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.member_default_icon);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// Unless isExtends is set, item must be non-null, because its title and actionType are
		// read below.
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		inner = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		pageInfo = (ScreenInfo) getIntent().getSerializableExtra("PageInfo");
		titleView = (TextView) findViewById(R.id.header_title);
		findViewById(R.id.header).setOnTouchListener(new ActivityTouchListener(this));
		findViewById(R.id.header_back).setOnClickListener(new FinishClickListener(this));
		// Must be assigned before any call to the View overload of setContentView, which writes
		// into it.
		slidingLayout = (LayoutRelative) findViewById(R.id.sliding);
		overlayView = findViewById(R.id.overlay);
		overlayView.setOnClickListener(new HideViewClickListener(this));
		// open shows the overlay before launching a new view, and each child added here posts a
		// HideViewRunnable, which runs after the current pass.
		slidingLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View parent, View child) {
				handler.post(new HideViewRunnable(BaseActivity.this));
			}

			public void onChildViewRemoved(View parent, View child) {
			}
		});
		// Added first, so it sees each touch before any callback that a hosted view adds later.
		touchCallbacks.add(new BaseActivityTouchListener(this));
		tabs = (LinearLayout) findViewById(R.id.tabs);
		// An extending screen supplies its own content through setContentView, so it gets no title
		// from the item, no tabs and no hosted view.
		if (getIntent().getBooleanExtra("isExtends", false)) {
			return;
		}
		// Tabs appear only when the group is flagged to show and has at least two items.
		if (inner != null && inner.showGroup && inner.group.items.size() > 1) {
			showGroup();
		}
		titleView.setText(item.title);
		slidingLayout.addView(hostedView(getIntent()), new LayoutRelative.LayoutParams(-1, -1));
	}

	/** A screen that extends this one ("isExtends") shows its content under the header. */
	@Override
	public void setContentView(View view) {
		// The int overload used in onCreate still inflates the base layout, because only this View
		// overload is redirected into the sliding area.
		slidingLayout.removeAllViews();
		slidingLayout.addView(view, new LayoutRelative.LayoutParams(-1, -1));
	}

	/** The header's title; a listener shows the header's feature button for it. */
	public void setHeaderTitle(String title, View.OnClickListener featureListener) {
		titleView.setText(title);
		// A null listener leaves the feature button exactly as it was.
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
		// The checks run in a fixed order and the first match wins: an intent with both
		// ShopCartListInfo and ModulePage gets the cart view, and one with Login always gets the
		// login view.
		if (intent.getBooleanExtra("Login", false)) {
			return new WeShopLoginView(this);
		}
		MyOrder orders = (MyOrder) intent.getSerializableExtra("MyOrderInfo");
		if (orders != null) {
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			view.bind(this, orders);
			return view;
		}
		// Order detail is chosen by action type alone, before the logistics, cart and order extras
		// are looked at.
		if (item.actionType == ActionLauncher.ORDER_DETAIL) {
			return new WeShopOrderDetailPage(this);
		}
		LogisticsResult logistics = (LogisticsResult) intent.getSerializableExtra("LogisticsInfo");
		if (logistics != null) {
			return new WeShopLogisticView(this, logistics);
		}
		ShopCartResult cart = (ShopCartResult) intent.getSerializableExtra("ShopCartListInfo");
		if (cart != null) {
			WeShopCartView view = new WeShopCartView(this);
			view.bind(this, cart);
			return view;
		}
		OrderConfirmResult order = (OrderConfirmResult) intent.getSerializableExtra("OrderCartInfo");
		if (order != null) {
			WeShopOrderCartView view = new WeShopOrderCartView(this);
			view.bind(this, order);
			return view;
		}
		order = (OrderConfirmResult) intent.getSerializableExtra("WsOrderInfo");
		if (order != null) {
			WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
			view.bind(this, order);
			return view;
		}
		// An action type that no case matches falls through to the extra checks that follow.
		switch (item.actionType) {
			case ActionLauncher.ORDER_FINISH:
				WeShopFinishView finish = new WeShopFinishView(this);
				finish.bind(this, intent);
				return finish;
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
			case ActionLauncher.CHAT:
				WeShopMessageHistroyListView chat = new WeShopMessageHistroyListView(this);
				chat.setData(this, (MessageInfo) intent.getSerializableExtra("Message"), item);
				return chat;
			case ActionLauncher.MESSAGES:
				return new WeShopMessageLastListView(this);
			case ActionLauncher.FRIEND_FEED:
				WeShopFriendDynamicView feed = new WeShopFriendDynamicView(this);
				feed.bind(this, (FriendDynamicResponse) intent.getSerializableExtra("FriendDynamicList"));
				return feed;
			case ActionLauncher.EVALUATE:
				WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
				evaluation.init(this, item);
				return evaluation;
			case ActionLauncher.PICTURE_PICKER:
				return new PicturePickView(this, intent);
		}
		CommentResult comments = (CommentResult) intent.getSerializableExtra("Comment");
		if (comments != null) {
			WeShopCommentListView list = new WeShopCommentListView(this);
			list.setData(this, item, comments);
			return list;
		}
		ShopHomeResult shop = (ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex");
		if (shop != null) {
			WeShopShopHomeView home = new WeShopShopHomeView(this);
			home.bind(this, item, shop);
			return home;
		}
		PageData page = (PageData) intent.getSerializableExtra("ModulePage");
		if (page != null) {
			ModulePageView view = new ModulePageView(this);
			view.bind(this, item, page);
			return view;
		}
		ItemDetailResponse detail = (ItemDetailResponse) intent.getSerializableExtra("WeShopItemInfo");
		if (detail != null) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			view.bind(this, item, detail);
			return view;
		}
		ContentPageInfo info = (ContentPageInfo) intent.getSerializableExtra("HtmlPageInfo");
		if (info != null) {
			// Page type 2 gives a commodity page, 3 a weibo page and 301 a person page; any other
			// value gives the plain content view.
			switch (item.pageType) {
				case 2:
					CommodityDetailPageView commodity = new CommodityDetailPageView(this);
					commodity.init(this, item, info);
					return commodity;
				case 3:
					WeiboDetailPageView weibo = new WeiboDetailPageView(this);
					weibo.init(this, item, info);
					return weibo;
				case 301:
					PersonDetailPageView person = new PersonDetailPageView(this);
					person.init(this, item, info);
					return person;
				default:
					ContentShowView content = new ContentShowView(this);
					content.init(this, item, info);
					return content;
			}
		}
		if (item.actionType == ActionLauncher.WEB_LINK) {
			InnerWebView web = new InnerWebView(this);
			web.init(this, item);
			return web;
		}
		if (intent.hasExtra("Pictures")) {
			return WeShopDetailPageView.picturesPage(this, (ArrayList) intent.getSerializableExtra("Pictures"));
		}
		// A null module lets the search go on to forms and lists.
		View module = ActionLauncher.listModule(this, item);
		if (module != null) {
			return module;
		}
		ActionData formData = (ActionData) intent.getSerializableExtra("ApiFormShowList");
		// A FORM action gets a form view even when no form data came, and formData is then passed
		// as null.
		if (formData != null || item.actionType == ActionLauncher.FORM) {
			ActionView view = new ActionView(this);
			view.bind(this, item, formData);
			return view;
		}
		// Used when nothing above matched; ListInfo may be absent, and the list is then bound with
		// null.
		CListView list = new CListView(this);
		list.bind(this, item, (ItemHolder) intent.getSerializableExtra("ListInfo"));
		return list;
	}

	/** The group's items as tabs, and in the feature panel. */
	private void showGroup() {
		// Tab i and panel row i are built in the same loop, so both listeners receive the item's
		// position in the group.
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
			// Width 0 with weight 1 gives each tab an equal share of the row, with wrap-content
			// height.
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
		// indexOf compares with equals; if the item is not in the group it returns -1, and no tab
		// is marked active.
		markTab(items.indexOf(item));
	}

	private void markTab(int index) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// The tab at index gets the active color and every other tab the focus color; an index
			// of -1 or one past the end marks none active.
			tabs.getChildAt(i).setBackgroundColor(getResources().getColor(i == index ? R.color.studioactivity : R.color.studiofocus));
		}
	}

	/** Shows the group's item at the index in place of the current one, sliding the old one out. */
	public void selectItem(int index, boolean animate) {
		// Slides only when asked, when the layout has been measured (width above 0) and when no
		// slide is running; otherwise it opens at once.
		closePopups();
		markTab(index);
		int width = slidingLayout.getWidth();
		if (animate && width > 0 && !animating) {
			pendingIndex = index;
			// The second value is never 0: a width of 480 gives -60, and a width under 8 gives -1.
			new BatchProgressTask(this).execute(new Integer[] {width, -Math.max(1, width / 8)});
		} else {
			open(index);
		}
	}

	private void open(int index) {
		item = (ActionItem) inner.group.items.get(index);
		titleView.setText(item.title);
		overlayView.setVisibility(View.VISIBLE);
		// The old view's callbacks are cancelled and dropped before its views go, so its work
		// stops and it cannot hear the new view's events.
		endCallbacks();
		slidingLayout.removeAllViews();
		// Cleared so that the options menu of the previous view is not prepared for the new one.
		menuUpdater = null;
		ActionLauncher.launchWithMode(this, item, "-1", inner, slidingLayout);
	}

	public static void setAnimating(BaseActivity a, boolean animating) {
		a.animating = animating;
		// Only the end of a slide that has a pending index does anything: after three moveBy(-60)
		// calls, slideOffset is -180 and the layout shifts back by 180 before the item opens.
		if (!animating && a.pendingIndex >= 0) {
			a.slidingLayout.offsetLeftAndRight(-a.slideOffset);
			a.slideOffset = 0;
			a.open(a.pendingIndex);
			a.pendingIndex = -1;
		}
	}

	public static void moveBy(BaseActivity a, int offset) {
		a.slidingLayout.offsetLeftAndRight(offset);
		// Each offset is added to the running sum that setAnimating later reverses.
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

	/** Sends the fields, or the hosted form's when none are given, to the URL, and shows the reply. */
	public void submit(String url, Map<String, String> fields) {
		// With null fields, form must already be set, because its values are sent instead.
		new FormSubmitTask(this, url, fields != null ? fields : form.values()).execute();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Callbacks cannot consume an event; each one sees it, including touches on the header,
		// before the views do.
		for (TouchCallback callback : touchCallbacks) {
			callback.onTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}

	/** An action done in place: the hosted views and the screen's opener hear of it as of a result. */
	public void deliverResult(int resultCode) {
		// The opener gets resultCode, and the local callbacks run as if a REQUEST_PAGE page
		// returned with no data, so LoadCallbacks fire unless resultCode is RESULT_CANCELED.
		setResult(resultCode);
		onActivityResult(REQUEST_PAGE, resultCode, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (ActivityResultCallback callback : resultCallbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
		// The loop runs over a copy, so a callback may register another callback while the loop
		// runs.
		for (Object callback : new ArrayList<Object>(callbacks)) {
			// For example, REQUEST_PAGE with RESULT_OK reloads; RESULT_CANCELED, or any other
			// request code, does not.
			if (callback instanceof LoadCallback && requestCode == REQUEST_PAGE && resultCode != RESULT_CANCELED) {
				((LoadCallback) callback).onLoad();
			}
		}
	}

	/** The screen closes, by its back key or by finish: the hosted view's CloseCallbacks may still set its result. */
	@Override
	public void onBackPressed() {
		// Activity's own onBackPressed ends by calling finish, so a close by back also reaches
		// onClose through the finish override; CloseCallbacks must cope with running twice.
		onClose();
		super.onBackPressed();
	}

	@Override
	public void finish() {
		// Runs before super.finish, so a result set by a CloseCallback is still delivered.
		onClose();
		super.finish();
	}

	private void onClose() {
		// The loop runs over a copy, as the other fan-outs that may register callbacks do.
		for (Object callback : new ArrayList<Object>(callbacks)) {
			if (callback instanceof CloseCallback) {
				((CloseCallback) callback).onClose();
			}
		}
	}

	/**
	 * Registers a hosted view's callback: an ActionListener or ShakeViewStarter hears of resume (a
	 * ShakeViewStarter starts at once in a screen that already shows), a
	 * ChangeCallback of the return from another screen, a MapViewPauser of pause, an ActionCallback of a page that came, a
	 * LoadCallback of a page opened for a result that came back with one, a SaveStateCallback or
	 * MapViewRestorer of saved state, a CloseCallback of the screen's close, a ResultCallback of a
	 * key, and a Cancelable of the view's end.
	 */
	public void addCallback(Object callback) {
		callbacks.add(callback);
		// onResume has already passed for a resumed screen, so the starter would otherwise wait
		// for the next resume.
		if (resumed && callback instanceof ShakeViewStarter) {
			((ShakeViewStarter) callback).startShake();
		}
	}

	/** A content page shows: its title heads the screen. */
	public void updateContent(ContentPageInfo info) {
		// An empty title keeps the current one.
		if (info.title.length() > 0) {
			titleView.setText(info.title);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (menuUpdater != null) {
			menuUpdater.updateMenu(menu);
		}
		// Returning false when no updater is set means no menu is shown.
		return menuUpdater != null;
	}

	/** A hosted view's page came: its title heads the screen, and the views that wait for one hear of it. */
	public void onPageInfo(PageInfo info) {
		// A null page changes nothing and notifies no callback.
		if (info == null) {
			return;
		}
		if (info.title.length() > 0) {
			titleView.setText(info.title);
		}
		for (Object callback : new ArrayList<Object>(callbacks)) {
			if (callback instanceof ActionCallback) {
				((ActionCallback) callback).onGalleryLoaded();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set before the loop, so a ShakeViewStarter added during it starts at once in
		// addCallback; because the loop runs over a copy, it is not started a second time.
		resumed = true;
		for (Object callback : new ArrayList<Object>(callbacks)) {
			if (callback instanceof ActionListener) {
				((ActionListener) callback).onResume();
			} else if (callback instanceof ShakeViewStarter) {
				((ShakeViewStarter) callback).startShake();
			}
		}
	}

	/** Back from another screen: the hosted view's ChangeCallbacks bring it up to date. */
	@Override
	protected void onRestart() {
		super.onRestart();
		for (Object callback : new ArrayList<Object>(callbacks)) {
			if (callback instanceof ChangeCallback) {
				((ChangeCallback) callback).onChange();
			}
		}
	}

	/** The hosted view's ResultCallbacks hear of a key (4 is back) before the screen takes it. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		for (Object callback : new ArrayList<Object>(callbacks)) {
			if (callback instanceof ResultCallback) {
				((ResultCallback) callback).onResult(keyCode);
			}
		}
		// Each ResultCallback receives the key before the default handling, whatever it does with
		// it.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared before the pausers run, so a callback added from here on waits for the next
		// onResume.
		resumed = false;
		// This loop runs over the live list, so a MapViewPauser must not register a callback while
		// it runs; the same holds for the save and restore loops.
		for (Object callback : callbacks) {
			if (callback instanceof MapViewPauser) {
				((MapViewPauser) callback).pause();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		for (Object callback : callbacks) {
			if (callback instanceof SaveStateCallback) {
				((SaveStateCallback) callback).onSaveState(outState);
			}
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		for (Object callback : callbacks) {
			if (callback instanceof MapViewRestorer) {
				((MapViewRestorer) callback).restoreState(state);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Hosted work is cancelled before the activity is torn down.
		endCallbacks();
		super.onDestroy();
	}

	/** The hosted view ends: its work under way stops, and its callbacks go. */
	private void endCallbacks() {
		// Only callbacks is emptied; touchCallbacks and resultCallbacks keep what was registered
		// through addTouchCallback and addActivityResultCallback.
		for (Object callback : callbacks) {
			if (callback instanceof Cancelable) {
				((Cancelable) callback).cancel();
			}
		}
		callbacks.clear();
	}
}
