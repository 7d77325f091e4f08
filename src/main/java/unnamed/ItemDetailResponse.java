/*
 * Parses the server's reply for a shop item into nested serializable objects. The constructor
 * reads the status first and stops if it reports failure. That leaves every section null except
 * the empty relatedItems list. On success, Item, ShopInfo, SkuInfo and CommentSection are
 * required, while lists and actions are optional. The static helpers strings and action serve the
 * nested constructors for string arrays and optional actions.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply to a shop item's details: the item, its shop, specs and SKUs, the latest comments,
 * related items and the pictures of its description page.
 */
public final class ItemDetailResponse implements Serializable {
	public ResultInfo status;
	public Item item;
	public ShopInfo shopInfo;
	public SkuInfo skuInfo;
	public CommentSection commentSection;
	public ArrayList relatedItems = new ArrayList();
	public ArrayList pictures;
	public ActionItem itemAction;
	public ActionItem shareAction;

	/**
	 * Throws when content is not a JSON object, and on success when any required section is
	 * missing or not an object, because getJSONObject fails there.
	 */
	public ItemDetailResponse(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		if (!status.success) {
			return;
		}
		item = new Item(json.getJSONObject("Item"));
		shopInfo = new ShopInfo(json.getJSONObject("ShopInfo"));
		skuInfo = new SkuInfo(json.getJSONObject("SkuInfo"));
		commentSection = new CommentSection(json.getJSONObject("CommentSection"));
		JSONArray related = json.optJSONArray("RelatedItems");
		for (int i = 0; related != null && i < related.length(); i++) {
			relatedItems.add(new DetailItem(related.getJSONObject(i)));
		}
		// A missing pictures or spec array gives an empty list, not null, because strings builds a
		// new list even for a null array.
		pictures = strings(json.optJSONArray("Pictures"));
		itemAction = action(json, "ItemAction");
		shareAction = action(json, "ShareAction");
	}

	static ArrayList strings(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}

	/** The action under the key, or null when the reply has none. */
	static ActionItem action(JSONObject json, String key) {
		// Only the key's presence is checked, so a key whose value is not an object still yields
		// an ActionItem, built from null.
		return json.has(key) ? new ActionItem(json.optJSONObject(key)) : null;
	}

	public static final class Item implements Serializable {
		public long id;
		public long groupId;
		public String title;
		public ArrayList pictures;
		public ActionItem couponAction;
		public boolean favorited;
		public int favoriteCount;
		public ArrayList favoriteUsers = new ArrayList();
		public Currency currency = new Currency();

		Item(JSONObject json) {
			id = json.optLong("ID");
			groupId = json.optLong("GroupID");
			title = json.optString("Title");
			pictures = strings(json.optJSONArray("Pictures"));
			couponAction = action(json, "CouponAction");
			favorited = json.optBoolean("Favorited");
			favoriteCount = json.optInt("FavoriteCount");
			// Entries that are not objects reach FavoriteItem as null, since optJSONObject returns
			// null for them.
			JSONArray users = json.optJSONArray("FavoriteUsers");
			for (int i = 0; users != null && i < users.length(); i++) {
				favoriteUsers.add(new FavoriteItem(users.optJSONObject(i)));
			}
			currency.symbol = json.optString("Currency");
		}
	}

	public static final class Currency implements Serializable {
		public String symbol = "";
	}

	public static final class ShopInfo implements Serializable {
		public long shopId;
		public String name;
		public long ownerUid;
		public long contactUid;
		public boolean favorited;
		public boolean cartEnabled;
		public ActionItem linkAction;
		public ActionItem favoriteAction;
		public ActionItem unfavoriteAction;

		ShopInfo(JSONObject json) {
			shopId = json.optLong("ShopID");
			name = json.optString("Name");
			ownerUid = json.optLong("OwnerUID");
			contactUid = json.optLong("ContactUID");
			favorited = json.optBoolean("Favorited");
			cartEnabled = json.optBoolean("CartEnabled");
			linkAction = action(json, "LinkAction");
			favoriteAction = action(json, "FavoriteAction");
			unfavoriteAction = action(json, "UnfavoriteAction");
		}
	}

	/** The specs and the SKU of each first and second spec pair, row by row; null where there is none. */
	public static final class SkuInfo implements Serializable {
		public boolean hasSecondSpec;
		public ArrayList firstSpecs;
		public ArrayList secondSpecs;
		public SkuItem[] items;
		public PriceInfo priceInfo = new PriceInfo();

		SkuInfo(JSONObject json) {
			firstSpecs = strings(json.optJSONArray("FirstSpecs"));
			secondSpecs = strings(json.optJSONArray("SecondSpecs"));
			// A second spec counts as present when SecondSpecs has at least one entry.
			hasSecondSpec = secondSpecs.size() > 0;
			JSONArray skus = json.optJSONArray("Items");
			// The array matches Items in length and position, so a JSON null keeps its slot: Items
			// of [sku, null, sku] gives three slots with the middle one null.
			items = new SkuItem[skus == null ? 0 : skus.length()];
			for (int i = 0; i < items.length; i++) {
				items[i] = skus.isNull(i) ? null : new SkuItem(skus.optJSONObject(i));
			}
			priceInfo.currency = json.optString("Currency");
			// The price stays a string and falls back to "0" when absent.
			priceInfo.price = json.optString("Price", "0");
		}
	}

	public static final class PriceInfo implements Serializable {
		public String currency = "";
		public String price = "0";
	}

	public static final class CommentSection implements Serializable {
		public ArrayList items = new ArrayList();
		public ActionItem action;

		CommentSection(JSONObject json) {
			// Comments come from the section's own Items array; a missing array leaves the list
			// empty.
			JSONArray comments = json.optJSONArray("Items");
			for (int i = 0; comments != null && i < comments.length(); i++) {
				items.add(new CommentItem(comments.optJSONObject(i)));
			}
			action = action(json, "Action");
		}
	}
}
