/*
 * Shows one shop item and drives its purchase panel. The constructor inflates the layout and looks
 * up the views. bind stores the activity and the detail response, fills every section, and hands
 * listener objects built with this view to the buttons. Those listeners, and the tasks started
 * here, read and change the view's state through the static accessors: chosen spec indices, SKU
 * id, unit price, panel offset, collapse and animation flags, reply target and running tasks. bind
 * must run before any accessor that reads detail or activity, because both fields stay null until
 * then.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.CountPicker;
import cn.zhui.client2951893.component.MyBorderTextView;
import cn.zhui.client2951893.component.MyGallery;
import unnamed.ActionItem;
import unnamed.ActionTaskClickListener;
import unnamed.AlbumOpenListener;
import unnamed.ApiClient;
import unnamed.AutoScrollRunnable;
import unnamed.BuyClickListener;
import unnamed.CancelTasksAction;
import unnamed.CartCountTask;
import unnamed.CouponClickListener;
import unnamed.DetailActionClickListener;
import unnamed.DetailItem;
import unnamed.DialogDismissListener;
import unnamed.ExpandClickListener2;
import unnamed.ExpandToggleListener;
import unnamed.FavoriteClickListener;
import unnamed.FilterTypeClickListener;
import unnamed.FirstItemClickListener;
import unnamed.HomepageLinkListener;
import unnamed.ImageListAdapter2;
import unnamed.ItemDetailResponse;
import unnamed.ItemInfoLinkListener;
import unnamed.LoadDataAction;
import unnamed.LoadingDialog;
import unnamed.LoginGatedPageListener;
import unnamed.LoginGatedTabListener;
import unnamed.PicturesClickListener;
import unnamed.PriceUpdateListener;
import unnamed.RelatedLoadTask;
import unnamed.SearchClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ShareClickListener4;
import unnamed.ShopFollowClickListener;
import unnamed.ShopIdLinkListener;
import unnamed.ShopInfoClickListener;
import unnamed.ShopLinkListener;
import unnamed.SkuSelectListener;
import unnamed.SkuSelectResetListener;
import unnamed.TabFirstClickListener;
import unnamed.TabSecondClickListener;
import unnamed.TabSelectListener;
import unnamed.ThumbnailAdapter;
import unnamed.TouchStateListener;
import unnamed.WeShopItemAdapter;

/**
 * A shop item's page: its pictures, price and specs with the panel that picks a SKU and a count,
 * add to cart and buy now, favourites, the shop, the latest comments and related items.
 */
public class WeShopDetailPageView extends RelativeLayout {
	/**
	 * Null until bind; getInputMethodManager reads the system service through it, so it needs bind
	 * first.
	 */
	private BaseActivity activity;
	/**
	 * Null until bind. onAttachedToWindow checks it, but getItemId, isGalleryShown,
	 * refreshFavoriteCount and updateSecondSpecButtons do not and would throw before bind.
	 */
	private ItemDetailResponse detail;
	/**
	 * Created with no looper argument, so it belongs to the thread that constructs the view; work
	 * posted through getUiHandler runs on that thread.
	 */
	private final Handler handler = new Handler();
	private final MyGallery gallery;
	private final View panel;
	private final View arrow;
	private final CountPicker countPicker;
	private final TextView priceLabel;
	private final TextView stockLabel;
	private final TextView cartBadge;
	private final View favoriteLayout;
	private final GridView favoriteGrid;
	private final ImageView favoriteIcon;
	private final TextView favoriteCountText;
	private final View moreFavoritesView;
	private final TextView favoriteButton;
	private final EditText commentInput;
	private final ListView commentList;
	/**
	 * Paired by index with tabs: setTab shows pages[i] and highlights tabs[i] for the same i.
	 */
	private final View[] pages = new View[3];
	private final View[] tabs = new View[3];
	private ProgressDialog progressDialog;
	private MyBorderTextView[] firstSpecButtons;
	private MyBorderTextView[] secondSpecButtons;
	/**
	 * -1 means no first spec is chosen yet. updateSecondSpecButtons uses this value as an array
	 * index, so it must be 0 or more by then.
	 */
	private int firstSpecIndex = -1;
	private int secondSpecIndex = -1;
	/**
	 * -1 until a listener stores a chosen SKU through setSkuId.
	 */
	private long skuId = -1;
	/**
	 * Parsed from the response in bind; the price label always shows it multiplied by the picker's
	 * count.
	 */
	private double unitPrice;
	private boolean collapsed = true;
	private boolean animating;
	/**
	 * Running total of the deltas passed to adjustPanelHeight; the panel's translation is its
	 * height minus this value.
	 */
	private int panelOffset;
	private boolean scrollingBack;
	private boolean userScrolled;
	private CartCountTask cartCountTask;
	private RelatedLoadTask relatedLoadTask;
	private ThumbnailAdapter favoriteAdapter;
	private WeShopItemAdapter commentAdapter;
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;

	public WeShopDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_detail, this);
		gallery = (MyGallery) findViewById(R.id.detail_gallery);
		panel = findViewById(R.id.detail_panel);
		arrow = findViewById(R.id.detail_arrow);
		countPicker = (CountPicker) findViewById(R.id.detail_count);
		priceLabel = (TextView) findViewById(R.id.detail_price);
		stockLabel = (TextView) findViewById(R.id.detail_stock);
		cartBadge = (TextView) findViewById(R.id.detail_cart_badge);
		favoriteLayout = findViewById(R.id.detail_fav_layout);
		favoriteGrid = (GridView) findViewById(R.id.detail_fav_grid);
		favoriteIcon = (ImageView) findViewById(R.id.detail_fav_icon);
		favoriteCountText = (TextView) findViewById(R.id.detail_fav_count);
		moreFavoritesView = findViewById(R.id.detail_fav_more);
		favoriteButton = (TextView) findViewById(R.id.detail_shop_follow);
		commentInput = (EditText) findViewById(R.id.detail_comment_input);
		commentList = (ListView) findViewById(R.id.detail_comment_list);
		// Both id arrays list their views in the same order, so index i pairs a page with its tab.
		int[] pageIds = {R.id.detail_page0, R.id.detail_page1, R.id.detail_page2};
		int[] tabIds = {R.id.detail_tab0, R.id.detail_tab1, R.id.detail_tab2};
		for (int i = 0; i < 3; i++) {
			pages[i] = findViewById(pageIds[i]);
			tabs[i] = findViewById(tabIds[i]);
		}
	}

	/** Shows the item's details and wires every part of the page. */
	public void bind(BaseActivity activity, ActionItem item, ItemDetailResponse detail) {
		this.activity = activity;
		this.detail = detail;
		// Created but not shown here; listeners reach it through getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		ItemDetailResponse.Item info = detail.item;

		((TextView) findViewById(R.id.detail_title)).setText(info.title);
		gallery.setAdapter(new ImageListAdapter2(this, info.pictures));
		gallery.setOnItemClickListener(new AlbumOpenListener(this));
		// The gallery uses the item's own picture list, and onAttachedToWindow starts auto
		// scrolling on the same condition.
		gallery.setVisibility(isGalleryShown(this) ? VISIBLE : GONE);
		// This link depends on detail.pictures, a different list from the gallery's info.pictures;
		// "" shows the view with the layout's own text.
		link(R.id.detail_pictures, detail.pictures.isEmpty() ? null : "", new PicturesClickListener(this));
		link(R.id.detail_info, detail.itemAction == null ? null : "", new ItemInfoLinkListener(this));
		link(R.id.detail_coupon, info.couponAction == null ? null : info.couponAction.title, new CouponClickListener(this));
		link(R.id.detail_share, "", new ShareClickListener4(this));
		link(R.id.detail_orders, "", new FilterTypeClickListener(this));

		// A price that is not a number throws NumberFormatException here, and the rest of bind
		// does not run, so later sections stay unwired.
		unitPrice = Double.parseDouble(detail.skuInfo.priceInfo.price);
		// Total = unit price × count, rounded to two decimals after the currency. For example,
		// price "12.5" with count 3 gives the currency followed by "37.50".
		priceLabel.setText(detail.skuInfo.priceInfo.currency + String.format("%.2f", unitPrice * countPicker.getCount()));
		// The first spec row takes SkuSelectListener and the second takes SkuSelectResetListener.
		// Each button array is kept so updateSecondSpecButtons can enable the second row by index.
		firstSpecButtons = specButtons(R.id.detail_first_specs, detail.skuInfo.firstSpecs, new SkuSelectListener(this));
		secondSpecButtons = specButtons(R.id.detail_second_specs, detail.skuInfo.secondSpecs, new SkuSelectResetListener(this));
		countPicker.setPriceListener(new PriceUpdateListener(this));
		arrow.setOnClickListener(new ExpandClickListener2(this));
		findViewById(R.id.detail_add_cart).setOnClickListener(new ExpandToggleListener(this));
		findViewById(R.id.detail_buy).setOnClickListener(new BuyClickListener(this));
		findViewById(R.id.detail_cart).setOnClickListener(new ActionTaskClickListener(this));

		favoriteIcon.setImageResource(info.favorited ? R.drawable.favorite_yet : R.drawable.favorite_no);
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
		refreshFavoriteCount(this);
		favoriteAdapter = new ThumbnailAdapter(this, info.favoriteUsers);
		favoriteGrid.setAdapter(favoriteAdapter);
		// The thumbnail grid is hidden when no favourite users came back. The "more" view shows
		// only above six favourites: a count of 7 shows it, 6 hides it.
		favoriteLayout.setVisibility(info.favoriteUsers.isEmpty() ? GONE : VISIBLE);
		moreFavoritesView.setVisibility(info.favoriteCount > 6 ? VISIBLE : GONE);

		ItemDetailResponse.ShopInfo shop = detail.shopInfo;
		link(R.id.detail_shop_name, shop.name, new LoginGatedTabListener(this));
		favoriteButton.setText(shop.favorited ? R.string.detail_following : R.string.detail_follow);
		favoriteButton.setOnClickListener(new ShopFollowClickListener(this));
		link(R.id.detail_shop_enter, "", new ShopIdLinkListener(this));
		link(R.id.detail_shop_owner, "", new HomepageLinkListener(this));
		link(R.id.detail_shop_contact, "", new ShopLinkListener(this));
		link(R.id.detail_shop_link, shop.linkAction == null ? null : shop.linkAction.title, new LoginGatedPageListener(this));

		commentAdapter = new WeShopItemAdapter(this, detail.commentSection.items);
		commentList.setAdapter(commentAdapter);
		commentList.setVisibility(detail.commentSection.items.isEmpty() ? GONE : VISIBLE);
		link(R.id.detail_all_comments, detail.commentSection.action == null ? null : "", new ShopInfoClickListener(this));
		findViewById(R.id.detail_comment_send).setOnClickListener(new SearchClickListener(this));
		tabs[0].setOnClickListener(new TabSelectListener(this));
		tabs[1].setOnClickListener(new TabFirstClickListener(this));
		tabs[2].setOnClickListener(new TabSecondClickListener(this));
		// Related slot i gets related item i's title, or is hidden when the list is shorter. With
		// two related items, slot 2 is hidden but still keeps its listener.
		View.OnClickListener[] related = {new FirstItemClickListener(this), new SecondItemClickListener(this), new DetailActionClickListener(this)};
		int[] relatedIds = {R.id.detail_related0, R.id.detail_related1, R.id.detail_related2};
		for (int i = 0; i < 3; i++) {
			link(relatedIds[i], i < detail.relatedItems.size() ? ((DetailItem) detail.relatedItems.get(i)).title : null, related[i]);
		}
		// Runs after every section is wired, so the page opens on tab 0 with the other two pages
		// gone.
		setTab(0);

		// The data action is registered as an activity callback and also run once here, so loading
		// starts at once as well as on later callbacks. The cancel action and touch listener go on
		// the activity too, and their lifetime follows the activity's, not this view's.
		LoadDataAction loadData = new LoadDataAction(this, detail);
		activity.addCallback(loadData);
		activity.addCallback(new CancelTasksAction(this));
		activity.addTouchCallback(new TouchStateListener(this));
		loadData.onChange();
	}

	/** Gives the view the text (null hides it, "" keeps the layout's) and the click. */
	private void link(int id, String text, View.OnClickListener listener) {
		TextView view = (TextView) findViewById(id);
		view.setVisibility(text == null ? GONE : VISIBLE);
		// A null text has already hidden the view. An empty text keeps whatever the layout set,
		// and only a non-empty one replaces it.
		if (text != null && text.length() > 0) {
			view.setText(text);
		}
		view.setOnClickListener(listener);
	}

	private MyBorderTextView[] specButtons(int rowId, ArrayList specs, View.OnClickListener listener) {
		LinearLayout row = (LinearLayout) findViewById(rowId);
		// One button per spec string, in list order, so button i stands for spec i.
		// updateSecondSpecButtons and the spec index fields rely on that order.
		MyBorderTextView[] buttons = new MyBorderTextView[specs.size()];
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new MyBorderTextView(activity);
			buttons[i].setText((String) specs.get(i));
			buttons[i].setOnClickListener(listener);
			// Buttons wrap their content (-2 is WRAP_CONTENT), with a right margin of 12 raw
			// pixels, not dp.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
			params.rightMargin = 12;
			row.addView(buttons[i], params);
		}
		// An empty spec list leaves an empty array and hides the row; the listeners then never
		// fire for that row.
		row.setVisibility(buttons.length == 0 ? GONE : VISIBLE);
		return buttons;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Before bind, detail is null and no thread starts. After bind, a new auto-scroll thread
		// starts on each attach, but only when the item has pictures.
		if (detail != null && isGalleryShown(this)) {
			new Thread(new AutoScrollRunnable(this)).start();
		}
	}

	/** Shows the page of tab 0 (comments), 1 (related items) or 2 (the shop). */
	public void setTab(int index) {
		for (int i = 0; i < 3; i++) {
			pages[i].setVisibility(i == index ? VISIBLE : GONE);
			// The chosen tab gets the studioactivity colour and the others studiofocus, so exactly
			// one tab stands out for an index from 0 to 2. Any other index hides all three pages.
			tabs[i].setBackgroundColor(getResources().getColor(i == index ? R.color.studioactivity : R.color.studiofocus));
		}
	}

	/** The page of the item's description pictures, one under another at the screen's width. */
	public static View picturesPage(BaseActivity activity, ArrayList pictures) {
		ScrollView page = new ScrollView(activity);
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		page.addView(list);
		for (Object url : pictures) {
			ImageView image = new ImageView(activity);
			image.setAdjustViewBounds(true);
			// Each image fills the width (-1 is MATCH_PARENT) and wraps its height.
			// adjustViewBounds lets the height follow the loaded picture's aspect ratio.
			list.addView(image, new LinearLayout.LayoutParams(-1, -2));
			// The URL is built for the screen's width, and the loader gets the same width and the
			// activity's default image.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) url, activity.screenWidth, 0), image, activity.defaultImage, activity.screenWidth, 0, null, 0);
		}
		return page;
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener(v)).show();
	}

	/** Only the second specs that have a SKU beside the chosen first spec can be chosen. */
	public static void updateSecondSpecButtons(WeShopDetailPageView v) {
		int count = v.secondSpecButtons.length;
		for (int i = 0; i < count; i++) {
			// items is one flat array in rows of count entries, one row per first spec. Entry
			// first × count + i is the SKU for second spec i, and null means no SKU. With 3 second
			// specs and first index 1, entries 3, 4 and 5 decide the buttons.
			v.secondSpecButtons[i].setEnabled(v.detail.skuInfo.items[v.firstSpecIndex * count + i] != null);
		}
	}

	/** Slides the panel up by the delta (down when negative): fully shown once the offset reaches its height. */
	public static void adjustPanelHeight(WeShopDetailPageView v, int delta) {
		v.panelOffset += delta;
		// With a panel 400 px high, an offset of 0 moves it 400 px down, out of view. Deltas
		// adding up to 400 bring it to 0, fully shown. Negative deltas move it back down.
		v.panel.setTranslationY(v.panel.getHeight() - v.panelOffset);
	}

	public static void refreshFavoriteCount(WeShopDetailPageView v) {
		// Each "#" in the string resource becomes the item's favourite count. For example, a count
		// of 12 turns every "#" into "12".
		v.favoriteCountText.setText(v.getResources().getString(R.string.detail_fav_count).replace("#", "" + v.detail.item.favoriteCount));
	}

	public static BaseActivity getBaseActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static ItemDetailResponse getDetail(WeShopDetailPageView v) {
		return v.detail;
	}

	public static long getItemId(WeShopDetailPageView v) {
		// Returns the same id as getCommentTargetId; comments here target the item itself.
		return v.detail.item.id;
	}

	public static long getCommentTargetId(WeShopDetailPageView v) {
		return v.detail.item.id;
	}

	public static ActionItem getShareAction(WeShopDetailPageView v) {
		return v.detail.shareAction;
	}

	public static MyGallery getGallery(WeShopDetailPageView v) {
		return v.gallery;
	}

	public static boolean isGalleryShown(WeShopDetailPageView v) {
		// Reads the same list the gallery adapter was given in bind, so visibility and auto scroll
		// agree.
		return v.detail.item.pictures.size() > 0;
	}

	public static boolean isScrollingBack(WeShopDetailPageView v) {
		return v.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView v, boolean back) {
		v.scrollingBack = back;
	}

	public static void setUserScrolled(WeShopDetailPageView v, boolean scrolled) {
		v.userScrolled = scrolled;
	}

	public static View getDetailPanel(WeShopDetailPageView v) {
		return v.panel;
	}

	public static View getPanelArrow(WeShopDetailPageView v) {
		return v.arrow;
	}

	public static boolean isCollapsed(WeShopDetailPageView v) {
		return v.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView v, boolean collapsed) {
		v.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView v) {
		return v.animating;
	}

	public static void setAnimating(WeShopDetailPageView v, boolean animating) {
		v.animating = animating;
	}

	public static CountPicker getCountPicker(WeShopDetailPageView v) {
		return v.countPicker;
	}

	public static TextView getPriceLabel(WeShopDetailPageView v) {
		return v.priceLabel;
	}

	public static TextView getStockLabel(WeShopDetailPageView v) {
		return v.stockLabel;
	}

	public static double getUnitPrice(WeShopDetailPageView v) {
		return v.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView v, double price) {
		v.unitPrice = price;
	}

	public static long getSkuId(WeShopDetailPageView v) {
		return v.skuId;
	}

	public static void setSkuId(WeShopDetailPageView v, long skuId) {
		v.skuId = skuId;
	}

	public static MyBorderTextView[] getFirstSpecButtons(WeShopDetailPageView v) {
		return v.firstSpecButtons;
	}

	public static MyBorderTextView[] getSecondSpecButtons(WeShopDetailPageView v) {
		return v.secondSpecButtons;
	}

	public static int getFirstSpecIndex(WeShopDetailPageView v) {
		return v.firstSpecIndex;
	}

	public static void setFirstSpecIndex(WeShopDetailPageView v, int index) {
		v.firstSpecIndex = index;
	}

	public static int getSecondSpecIndex(WeShopDetailPageView v) {
		return v.secondSpecIndex;
	}

	public static void setSecondSpecIndex(WeShopDetailPageView v, int index) {
		v.secondSpecIndex = index;
	}

	public static ProgressDialog getProgressDialog(WeShopDetailPageView v) {
		return v.progressDialog;
	}

	public static TextView getCartBadge(WeShopDetailPageView v) {
		return v.cartBadge;
	}

	public static CartCountTask getCartCountTask(WeShopDetailPageView v) {
		return v.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView v, CartCountTask task) {
		v.cartCountTask = task;
	}

	public static RelatedLoadTask getRelatedLoadTask(WeShopDetailPageView v) {
		return v.relatedLoadTask;
	}

	public static void setRelatedLoadTask(WeShopDetailPageView v, RelatedLoadTask task) {
		v.relatedLoadTask = task;
	}

	public static View getFavoriteLayout(WeShopDetailPageView v) {
		return v.favoriteLayout;
	}

	public static GridView getFavoriteGrid(WeShopDetailPageView v) {
		return v.favoriteGrid;
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView v) {
		return v.favoriteIcon;
	}

	public static View getMoreFavoritesView(WeShopDetailPageView v) {
		return v.moreFavoritesView;
	}

	public static ThumbnailAdapter getFavoriteAdapter(WeShopDetailPageView v) {
		return v.favoriteAdapter;
	}

	public static void setFavoriteAdapter(WeShopDetailPageView v, ThumbnailAdapter adapter) {
		v.favoriteAdapter = adapter;
	}

	public static TextView getFavoriteButton(WeShopDetailPageView v) {
		return v.favoriteButton;
	}

	public static EditText getCommentInput(WeShopDetailPageView v) {
		return v.commentInput;
	}

	public static String getReplyPrefix(WeShopDetailPageView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopDetailPageView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView v, long id) {
		v.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopDetailPageView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView v, long id) {
		v.replyUserId = id;
	}

	public static ListView getCommentList(WeShopDetailPageView v) {
		return v.commentList;
	}

	public static WeShopItemAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView v, WeShopItemAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
		// Goes through the stored activity rather than getContext, so it needs bind to have run
		// first.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
