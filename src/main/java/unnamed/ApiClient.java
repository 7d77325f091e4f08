package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.zhui.client2951893.PaylistActivity;
import cn.zhui.client2951893.R;

import java.net.URLEncoder;
import java.util.Map;
import org.json.JSONObject;


/**
 * The app's calls to its server, and the log and image URL helpers that every screen shares.
 */
public final class ApiClient {

	public static void log(String message) {
		Log.i("Zhui", message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	/** The URL of an image at the given size; a size of 0 asks for the original. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0) {
			return "";
		}
		if (!url.startsWith("http")) {
			url = UrlBuilder.baseUrl(context, url.startsWith("/") ? url : "/" + url);
		}
		if (width > 0 || height > 0) {
			url = url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
		}
		return url;
	}

	/** A square image of the given size. */
	public static String getImageUrl(Context context, String url, int size) {
		return getImageUrl(context, url, size, size);
	}

	/** The main screen's module groups and splash settings. */
	public static MainInfo getMainInfo(Context context) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/app/WsMainInfo." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(context);
		return new MainInfo(HttpClient.request(context, url, 0, true, false));
	}

	/** A module page: its path is the item's pageUrl, its parameters the item's own. */
	public static PageData loadPage(Context context, String pageUrl, String param) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + pageUrl + "." + UrlBuilder.extension + "?" + param + UrlBuilder.commonParams(context);
		return new PageData(HttpClient.request(context, url, 0, true, false));
	}

	/** One page of the item list at the item's pageUrl, below parentId. */
	public static ItemHolder getItemList(Context context, ActionItem item, String parentId, int page, int pageSize) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + item.pageUrl + "." + UrlBuilder.extension + "?" + item.actionParam + "&ParentID=" + parentId + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.commonParams(context);
		return new ItemHolder(HttpClient.request(context, url, 0, true, false));
	}

	/** Runs an action that the server carries out, such as removing an entry. */
	public static ActionData doAction(Context context, ActionItem action) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/app/WsAction." + UrlBuilder.extension + "?" + action.actionParam + "&ActionID=" + action.actionId + UrlBuilder.commonParams(context);
		return new ActionData(HttpClient.request(context, url, 0, true, false));
	}

	/** The user's cart, its lines grouped by shop. */
	public static ShopCartResult fetchShopCart(Context context) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsShopCartList." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(context);
		return new ShopCartResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Takes the item off the user's favourites. */
	public static ActionData removeFavorite(Context context, long itemId, long groupId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/item/WsUserFavRemove." + UrlBuilder.extension + "?ItemId=" + itemId + "&gid=" + groupId + UrlBuilder.commonParams(context);
		return new ActionData(HttpClient.request(context, url, 0, true, false));
	}

	/** Follows a shop; the parameters are those of the shop's follow action. */
	public static CheckResult addFavorite(Context context, String param) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/shop/WsShopFavAdd." + UrlBuilder.extension + "?" + param + UrlBuilder.commonParams(context);
		return new CheckResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Unfollows a shop; the parameters are those of the shop's unfollow action. */
	public static CheckResult removeFavorite(Context context, String param) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/shop/WsShopFavRemove." + UrlBuilder.extension + "?" + param + UrlBuilder.commonParams(context);
		return new CheckResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Likes a comment. */
	public static ResultInfo likeComment(Context context, long commentId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/item/WsCommentApproval." + UrlBuilder.extension + "?commentId=" + commentId + UrlBuilder.commonParams(context);
		return ResultInfo.of(new org.json.JSONObject(HttpClient.request(context, url, 0, true, false)));
	}

	/** Posts a comment on an item, or a reply to one of its comments when the reply ids are set. */
	public static EvaluateResult submitComment(Context context, long itemId, String content, long replyCommentId, long replyUserId, long shopId, String picIds, String params) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/item/WsCommentSubmit." + UrlBuilder.extension + "?ItemID=" + itemId + "&Content=" + java.net.URLEncoder.encode(content, "UTF-8")
				+ "&ReplyCommentID=" + replyCommentId + "&ReplyUID=" + replyUserId + "&ShopID=" + shopId + "&PicIDs=" + picIds + "&" + params + UrlBuilder.commonParams(context);
		return new EvaluateResult(HttpClient.request(context, url, 0, true, false));
	}

	/** One page of a list module (grid, gallery, map, shake) at the item's pageUrl; a page size of 0 takes the server's. */
	public static PageInfo loadList(Context context, ActionItem item, String parentId, int page, int pageSize, String extra) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + item.pageUrl + "." + UrlBuilder.extension + "?" + item.actionParam + "&ParentID=" + parentId + "&CurrentPage=" + page + (pageSize > 0 ? "&PageSize=" + pageSize : "") + extra + UrlBuilder.commonParams(context);
		return new PageInfo(HttpClient.request(context, url, 0, true, false));
	}

	/** A content page: the item's page for the source, at the width that its images should fit. */
	public static ContentPageInfo getContentShowInfo(Context context, String zid, int actionId, String sourceId, String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		return contentPage(context, "/weshop/content/WsContentShow", zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width, fresh);
	}

	/** A page that its own view lays out from HTML parts, asked for like a content page. */
	public static ContentPageInfo fetchHtmlPageInfo(Context context, String zid, int actionId, String sourceId, String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		return contentPage(context, "/weshop/content/WsHtmlPage", zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width, fresh);
	}

	private static ContentPageInfo contentPage(Context context, String path, String zid, int actionId, String sourceId, String param, int page, int noOptimize, String navId, String refresh, int width, boolean fresh) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + path + "." + UrlBuilder.extension + "?" + param + "&ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + "&CurrentPage=" + page
				+ "&NoOptimize=" + noOptimize + "&NavID=" + navId + "&Refresh=" + refresh + "&Width=" + width + UrlBuilder.commonParams(context);
		return new ContentPageInfo(HttpClient.request(context, url, 0, !fresh, false));
	}

	/**
	 * What a link in a content page asks for. Links to Jump.aspx under the server's address are
	 * the app's own: Action=n runs action n, and SourceID/NavID open another page. "actionitems:n" runs action n too. Any other address is an original URL.
	 */
	public static UrlAction parseUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		if (url.startsWith("actionitems:")) {
			action.type = UrlActionType.ACTION;
			action.param = url.substring(12);
		} else if (!url.startsWith(UrlBuilder.baseUrl(context, "/Jump.aspx?"))) {
			action.isOrgUrl = true;
			action.url = url;
		} else {
			Uri uri = Uri.parse(url);
			action.param = uri.getQueryParameter("Action");
			if (action.param != null) {
				action.type = UrlActionType.ACTION;
			} else {
				action.reload = true;
				action.url = uri.getQueryParameter("SourceID") != null ? uri.getQueryParameter("SourceID") : "";
				action.navId = uri.getQueryParameter("NavID") != null ? uri.getQueryParameter("NavID") : "";
			}
		}
		return action;
	}

	/** A web page's address: one that is relative lies under the server's address. */
	public static String webUrl(Context context, String url) {
		return url.startsWith("http") ? url : UrlBuilder.baseUrl(context, url);
	}
	/** One page of the user's orders: filter 0 gives all of them, another the orders in that status. */
	public static MyOrder getMyOrders(Context context, long filterType, int pageSize, int page) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsMyOrderList." + UrlBuilder.extension + "?FilterType=" + filterType + "&PageSize=" + pageSize + "&CurrentPage=" + page + UrlBuilder.commonParams(context);
		return new MyOrder(HttpClient.request(context, url, 0, true, false));
	}

	public static OrderDetail getOrderDetail(Context context, long orderId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsOrderDetail." + UrlBuilder.extension + "?OID=" + orderId + UrlBuilder.commonParams(context);
		return new OrderDetail(HttpClient.request(context, url, 0, true, false));
	}

	/** An order's shipments, and the events of the one that the parameters name. */
	public static LogisticsResult getLogistics(Context context, String param) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsOrderLogistics." + UrlBuilder.extension + "?" + param + UrlBuilder.commonParams(context);
		return new LogisticsResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Carries out an action on an order, such as confirming receipt. */
	public static ResultInfo doOrderAction(Context context, ActionItem action) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsOrderAction." + UrlBuilder.extension + "?" + action.actionParam + UrlBuilder.commonParams(context);
		return ResultInfo.of(new org.json.JSONObject(HttpClient.request(context, url, 0, true, false)));
	}

	/** What the server has added since the last id that the app holds. */
	public static ZhuiNotice checkNew(Context context, long lastId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/app/WsCheckNew." + UrlBuilder.extension + "?LastID=" + lastId + UrlBuilder.commonParams(context);
		return new ZhuiNotice(HttpClient.request(context, url, 0, true, false));
	}

	/** A form module: its fields and the URL they are sent to. */
	public static ActionData loadForm(Context context, ActionItem item) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + item.pageUrl + "." + UrlBuilder.extension + "?" + item.actionParam + UrlBuilder.commonParams(context);
		return new ActionData(HttpClient.request(context, url, 0, true, false));
	}

	/** Posts a form's fields to the URL that the form names. */
	public static ActionData submitForm(Context context, String url, Map<String, String> fields) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
		}
		url = (url.startsWith("http") ? url : UrlBuilder.baseUrl(context, url)) + (url.contains("?") ? "" : "?") + UrlBuilder.commonParams(context);
		return new ActionData(HttpClient.post(context, url, body.toString()));
	}

	/** The picture of an image source, in its URL, and the actions offered beside it. */
	public static ActionData getImageInfo(Context context, String sourceId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/app/WsImageView." + UrlBuilder.extension + "?SourceID=" + URLEncoder.encode(String.valueOf(sourceId), "UTF-8") + UrlBuilder.commonParams(context);
		return new ActionData(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of a user's home (the param names the user, "&hpUid=..."): the profile, and the list that "kid" names. */
	public static LoadResult getHomePage(Context context, String param, int page, int pageSize) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsHomePage." + UrlBuilder.extension + "?" + param + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.commonParams(context);
		return new LoadResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The home of the user with the id. */
	public static LoadResult loadPersonalCenter(Context context, int userId, int page, int pageSize) throws Exception {
		return getHomePage(context, "&hpUid=" + userId, page, pageSize);
	}

	public static CheckResult addFollow(Context context, int userId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsFollowAdd." + UrlBuilder.extension + "?Uid=" + userId + UrlBuilder.commonParams(context);
		return new CheckResult(HttpClient.request(context, url, 0, true, false));
	}

	public static CheckResult cancelFollow(Context context, int userId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsFollowCancel." + UrlBuilder.extension + "?Uid=" + userId + UrlBuilder.commonParams(context);
		return new CheckResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The user center of the user logged in. */
	public static UserInfoResult getUserInfo(Context context) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsUserInfo." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(context);
		return new UserInfoResult(HttpClient.request(context, url, 0, true, false));
	}

	public static AddressListResult getReceiverList(Context context) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsReceiverList." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(context);
		return new AddressListResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Saves the changes of an address; one made the default takes that from the others. */
	public static ResultInfo modifyReceiver(Context context, ReceiverInfo info) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsReceiverEdit." + UrlBuilder.extension + "?ReceiverID=" + info.addressId + "&Province=" + info.provinceId + "&City=" + info.cityId
				+ "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode, "UTF-8") + "&address=" + URLEncoder.encode(info.address, "UTF-8") + "&receiverName="
				+ URLEncoder.encode(info.receiverName, "UTF-8") + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber, "UTF-8") + "&IsDefault=" + info.isDefault + UrlBuilder.commonParams(context);
		return ResultInfo.of(new JSONObject(HttpClient.request(context, url, 0, true, false)));
	}

	/** Deletes the address. */
	public static ResultInfo deleteReceiver(Context context, ReceiverInfo info) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsReceiverDelete." + UrlBuilder.extension + "?ReceiverID=" + info.addressId + UrlBuilder.commonParams(context);
		return ResultInfo.of(new JSONObject(HttpClient.request(context, url, 0, true, false)));
	}

	/** The regions below the one with the id; 1 is the country, whose regions are the provinces. */
	public static CityListResponse getCityList(Context context, int parentId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsCityList." + UrlBuilder.extension + "?ParentID=" + parentId + UrlBuilder.commonParams(context);
		return new CityListResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the friends' feed: the entries of the users that the user follows. */
	public static FriendDynamicResponse getFriendDynamics(Context context, int page, int pageSize) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsFriendDynamic." + UrlBuilder.extension + "?CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.commonParams(context);
		return new FriendDynamicResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** A wait dialog, shown. */
	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean indeterminate) {
		return ProgressDialog.show(activity, title, message, indeterminate);
	}

	/** A message with an icon and OK. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	/** The older pay screen's message: its OK ends the screen with the result that its opener awaits. */
	public static void showDialog(PaylistActivity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, new PayDialogDismissListener(activity)).setCancelable(false).show();
	}

	/** The confirmation of an order of the cart's lines that cartId names (their CartIDs, joined by commas). */
	public static OrderConfirmResult getOrderCart(Context context, String cartId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsOrderCartConfirm." + UrlBuilder.extension + "?CartID=" + cartId + UrlBuilder.commonParams(context);
		return new OrderConfirmResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Submits the buy-now order that its confirmation's identity names, to the receiver with the id. */
	public static OrderSubmitResult submitOrder(Context context, String orderIdentity, long receiverId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsOrderSubmit." + UrlBuilder.extension + "?OrderIdentity=" + orderIdentity + "&ReceiverId=" + receiverId + UrlBuilder.commonParams(context);
		return new OrderSubmitResult(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the chat that the parameters name ("&toUID=..."), newest messages first. */
	public static MessageInfo getMessageHistory(Context context, String param, int pageSize, int page) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsMsgList." + UrlBuilder.extension + "?" + param + "&PageSize=" + pageSize + "&CurrentPage=" + page + UrlBuilder.commonParams(context);
		return new MessageInfo(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the user's conversations, the latest first. */
	public static MessageLastResponse getLastMessages(Context context, int pageSize, int page) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsMsgLastList." + UrlBuilder.extension + "?PageSize=" + pageSize + "&CurrentPage=" + page + UrlBuilder.commonParams(context);
		return new MessageLastResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the list of a post that the parameters name: its comments or its forwards. */
	public static WeiboListResult loadWeiboList(Context context, String param, int page, boolean fresh) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/weibo/WsWeiboList." + UrlBuilder.extension + "?" + param + "&PageSize=10&CurrentPage=" + page + UrlBuilder.commonParams(context);
		return new WeiboListResult(HttpClient.request(context, url, 0, !fresh, false));
	}

	/** A page of an item's comments, or a shop's with ItemID=0; the param names them ("&ItemID=..&ShopID=.."). */
	public static CommentResult loadComments(Context context, String param, int page, int pageSize) throws Exception {
		return comments(context, "/weshop/item/WsCommentList", param, page, pageSize);
	}

	/** A page of the evaluations of a shop's items, or of one item, as loadComments names them. */
	public static CommentResult loadShopComments(Context context, String param, int page, int pageSize) throws Exception {
		return comments(context, "/weshop/shop/WsShopCommentList", param, page, pageSize);
	}

	private static CommentResult comments(Context context, String path, String param, int page, int pageSize) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + path + "." + UrlBuilder.extension + "?" + param + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.commonParams(context);
		return new CommentResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The shop's owner lets a comment that waits for approval show to all. */
	public static ResultInfo approveComment(Context context, long commentId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/item/WsCommentApprove." + UrlBuilder.extension + "?commentId=" + commentId + UrlBuilder.commonParams(context);
		return ResultInfo.of(new JSONObject(HttpClient.request(context, url, 0, true, false)));
	}
}
