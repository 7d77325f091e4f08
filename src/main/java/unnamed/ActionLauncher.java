package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.HtmlModeActivity;
import cn.zhui.client2951893.PaylistActivity;
import cn.zhui.client2951893.PhoneGap;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.AlertDialogActivity;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.CListGMapView;
import cn.zhui.client2951893.view.CListGalleryView;
import cn.zhui.client2951893.view.CListGridImgTxtView;
import cn.zhui.client2951893.view.CListGridView;
import cn.zhui.client2951893.view.CListMapView;
import cn.zhui.client2951893.MediaPlayerActivity;
import cn.zhui.client2951893.view.ActionView;
import cn.zhui.client2951893.view.CListView;
import cn.zhui.client2951893.view.CShakeView;
import cn.zhui.client2951893.view.InnerWebView;
import cn.zhui.client2951893.view.WeShopMessageLastListView;

/**
 * Opens what an action item names, and shows the server's messages. Mode 0 opens the module in
 * a new screen, mode 1 opens it for a result, a negative mode shows it inside the container.
 */
public final class ActionLauncher {
	/** Module kinds that the server names and no other code sets. */
	public static final int MODULE_PAGE = 1;
	public static final int ITEM_LIST = 2;
	/** A form: its fields come from the item's pageUrl, or with the share reply. */
	public static final int FORM = 3;
	public static final int FAVOURITES = 5;
	public static final int SERVER_ACTION = 6;
	public static final int IMAGE_GRID = 7;
	public static final int IMAGE_TEXT_GRID = 8;
	public static final int GALLERY = 9;
	public static final int MAP = 11;
	public static final int GOOGLE_MAP = 12;
	public static final int SHAKE = 13;
	public static final int CONTENT_PAGE = 20;
	public static final int WEB_LINK = 21;
	public static final int HTML_MODE = 22;
	public static final int PHONEGAP = 23;
	/** The user's orders, as the action's FilterType picks them. */
	public static final int ORDER_LIST = 232;
	/** An order's detail, its logistics, and an action that the server carries out on it ("OID=..."). */
	public static final int ORDER_DETAIL = 233;
	public static final int LOGISTICS = 234;
	public static final int ORDER_ACTION = 235;
	/** A product's page; the item id is the action's sourceId. */
	public static final int ITEM_DETAIL = 200001;
	/** Plays the media at the item's pageUrl. */
	public static final int MEDIA_PLAYER = 24;
	/** The user's receiver addresses, their form (new and changed), one address, and the city picker's levels. */
	public static final int ADDRESS_LIST = 210;
	public static final int ADDRESS_ADD = 211;
	public static final int ADDRESS_EDIT = 213;
	public static final int ADDRESS_DETAIL = 200004;
	public static final int CITY_PICKER = 200005;
	/** The confirmation of buy now ("?ItemID=&SkuID=&BuyCount="), the cart, and the screen of an order done. */
	public static final int BUY_NOW = 230;
	public static final int CART = 250;
	public static final int ORDER_FINISH = 200003;
	/** The user center, and a user's home page. */
	public static final int USER_CENTER = 260;
	public static final int USER_HOME = 200009;
	/** Pays an unpaid order ("TID=...&toUID=..."); pay data (the item's data) for the older pay screen, else the page of the item's source. */
	public static final int PAY_ORDER = 241;
	public static final int PAY_DATA = 10;
	/** A chat with a user ("toUID=..."), the inbox of conversations, and the friends' feed. */
	public static final int CHAT = 240;
	public static final int MESSAGES = 261;
	public static final int FRIEND_FEED = 262;
	/** An item's comments, with replies ("&ItemID=..&ShopID=.."); the evaluations of a shop's items, with likes. */
	public static final int COMMENTS = 221;
	public static final int SHOP_COMMENTS = 222;
	/** A shop's home ("&shopId=..."). */
	public static final int SHOP_HOME = 200010;
	/** The evaluation of an order ("OID=..&itemid=.."), and the picture picker that it opens. */
	public static final int EVALUATE = 244;
	public static final int PICTURE_PICKER = 200007;

	public static void launch(Context context, ActionItem item, InnerItem inner) {
		launchWithMode(context, item, "0", inner, null);
	}

	/** Opens the module for a result; an action done in place tells the callback as a screen's result would. */
	public static void launch(Context context, ActionItem item, ActivityResultCallback callback, InnerItem inner, LayoutRelative container) {
		if (item.actionType == ORDER_ACTION) {
			new OrderActionTask(context, item, callback).start();
		} else {
			launchWithMode(context, item, "1", inner, container);
		}
	}

	public static void launchWithMode(Context context, ActionItem item, String mode, InnerItem inner, LayoutRelative container) {
		int target = Integer.parseInt(mode);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
		switch (item.actionType) {
			case MODULE_PAGE:
				new ModulePageLoadTask(context, item, "", target, inner, container, params).execute();
				break;
			case ITEM_LIST:
				if (target < 0) {
					CListView list = new CListView(context);
					list.setLayoutParams(params);
					list.bind((BaseActivity) context, item, null);
					container.addView(list);
				} else {
					open(context, new Intent(context, BaseActivity.class), item, inner, target);
				}
				break;
			case FAVOURITES:
				new FavListLoadTask(context, item, target, inner, container, params).execute();
				break;
			case FORM:
				if (target < 0) {
					ActionView form = new ActionView(context);
					form.setLayoutParams(params);
					form.bind((BaseActivity) context, item, null);
					container.addView(form);
				} else {
					open(context, new Intent(context, BaseActivity.class), item, inner, target);
				}
				break;
			case MEDIA_PLAYER:
				open(context, new Intent(context, MediaPlayerActivity.class), item, inner, target);
				break;
			case SERVER_ACTION:
				new ActionRequestTask(context, item).execute();
				break;
			case CONTENT_PAGE:
				new ContentOpenTask(context, item, "", target, inner, container, params).execute();
				break;
			case ITEM_DETAIL:
				new ItemDetailTask(context, item, target, inner, container, params).execute();
				break;
			case IMAGE_GRID:
			case IMAGE_TEXT_GRID:
			case GALLERY:
			case MAP:
			case SHAKE:
				if (target < 0) {
					container.addView(listModule((BaseActivity) context, item), params);
				} else {
					open(context, new Intent(context, BaseActivity.class), item, inner, target);
				}
				break;
			case GOOGLE_MAP:
				open(context, new Intent(context, CListGMapView.class), item, inner, target);
				break;
			case WEB_LINK:
				if (target < 0) {
					InnerWebView web = new InnerWebView(context);
					web.setLayoutParams(params);
					web.init((BaseActivity) context, item);
					container.addView(web);
				} else {
					open(context, new Intent(context, BaseActivity.class), item, inner, target);
				}
				break;
			case HTML_MODE:
				open(context, new Intent(context, HtmlModeActivity.class), item, inner, Math.max(target, 0));
				break;
			case PHONEGAP:
				context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", ApiClient.webUrl(context, item.pageUrl)));
				break;
			case ORDER_LIST:
				new FilterLoadTask(context, item, target, inner, container, params).execute();
				break;
			case ORDER_DETAIL:
				open(context, new Intent(context, BaseActivity.class).putExtra("PageInfo", new ScreenInfo(item.actionParam, "OID")), item, inner, target);
				break;
			case LOGISTICS:
				new LogisticsOpenTask(context, item).execute();
				break;
			case ORDER_ACTION:
				new OrderActionTask(context, item, null).start();
				break;
			case USER_CENTER:
				// the mode that the main screen gives says too whether the options hide the account
				new OpenActionTask(context, item, mode, target, inner, container, params).execute();
				break;
			case USER_HOME:
				new HomePageOpenTask(context, item, target, inner, container, params).execute();
				break;
			case ADDRESS_LIST:
				new ReceiverInfoLoadTask(context, item, target, inner, container, params).execute();
				break;
			case PAY_ORDER:
				new PayLaunchTask(context, item).execute();
				break;
			case PAY_DATA:
				// the login screen's info links take this code too, with no pay data: they open their page
				if (item.data.length() > 0) {
					open(context, new Intent(context, PaylistActivity.class), item, inner, target);
				} else {
					new ContentOpenTask(context, item, "", target, inner, container, params).execute();
				}
				break;
			case BUY_NOW:
				new OrderConfirmTask(context, item, target, inner, container, params).execute();
				break;
			case CART:
				new ShopCartTask(context, item, target, inner, container, params).execute();
				break;
			case CHAT:
				new MessageSendTask2(context, item, target, inner, container, params).execute();
				break;
			case MESSAGES:
				if (target < 0) {
					container.addView(new WeShopMessageLastListView((BaseActivity) context), params);
				} else {
					open(context, new Intent(context, BaseActivity.class), item, inner, target);
				}
				break;
			case FRIEND_FEED:
				new FriendDynamicLoadTask(context, item, target, inner, container, params).execute();
				break;
			case COMMENTS:
			case SHOP_COMMENTS:
				new CommentLoadTask(context, item, target, inner, container, params).execute();
				break;
			case SHOP_HOME:
				new ShopHomeLoadTask(context, item, target, inner, container, params).execute();
				break;
			case EVALUATE:
				open(context, new Intent(context, BaseActivity.class), item, inner, target);
				break;
			default:
				ApiClient.log("no module for action type " + item.actionType);
				break;
		}
	}

	/** The view of a list module that loads its own pages, bound to its host; null for other kinds. */
	public static View listModule(BaseActivity activity, ActionItem item) {
		switch (item.actionType) {
			case IMAGE_GRID:
			case IMAGE_TEXT_GRID:
				CListGridView grid = item.actionType == IMAGE_GRID ? new CListGridView(activity) : new CListGridImgTxtView(activity);
				grid.bind(activity, item);
				return grid;
			case GALLERY:
				CListGalleryView gallery = new CListGalleryView(activity);
				gallery.bind(activity, item);
				return gallery;
			case MAP:
				CListMapView map = new CListMapView(activity);
				map.bind(activity, item);
				return map;
			case SHAKE:
				CShakeView shake = new CShakeView(activity);
				shake.bind(activity, item);
				return shake;
			default:
				return null;
		}
	}

	/** Starts the screen with the item's extras: at once (target 0) or for a result (target 1). */
	private static void open(Context context, Intent intent, ActionItem item, InnerItem inner, int target) {
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", inner);
		if (!item.keepHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		if (target == 1) {
			((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
		} else {
			context.startActivity(intent);
		}
	}

	/** The rows of a failed reply's dialog: the titles of its actions, Retry unless it says not to, and Cancel. */
	public static CharSequence[] actionRows(Context context, ResultInfo status) {
		ArrayList<CharSequence> rows = new ArrayList<CharSequence>();
		for (Object action : status.actions) {
			rows.add(((ActionItem) action).title);
		}
		if (!status.noRetry) {
			rows.add(context.getString(R.string.retry));
		}
		rows.add(context.getString(R.string.cancel));
		return rows.toArray(new CharSequence[0]);
	}

	/** A reply that failed, or none: its message, or the common one. */
	public static void showFailure(Activity activity, ResultInfo status) {
		showMessage(activity, status != null ? status.message : activity.getString(R.string.default_error_message), status);
	}

	/** A message from the server; one that comes with actions offers its first action. */
	public static void showMessage(Activity activity, String message, ResultInfo status) {
		if (status != null && status.actions.size() > 0) {
			ActionItem action = (ActionItem) status.actions.get(0);
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("Message", message);
			intent.putExtra("ReturnCode", status.returnCode);
			intent.putExtra("Status", status.success);
			intent.putExtra("UIControl", action.uiControl);
			intent.putExtra("ActionItem", action);
			activity.startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
		} else {
			new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, null).show();
		}
	}
}
