package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop's home: the shop, its item categories (CityGroup), and what its item search asks for. */
public final class ShopHomeResult implements Serializable {
	public ResultInfo status;
	public ShopInfo shopInfo = new ShopInfo();
	public ArrayList categories;

	public static final class ShopInfo implements Serializable {
		public String name;
		public String logoUrl;
		public String description;
		/** The parameters that name the shop to its item search. */
		public String queryString;
		public ActionItem commentAction;
	}

	public ShopHomeResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		JSONObject shop = json.optJSONObject("ShopInfo");
		if (shop != null) {
			shopInfo.name = shop.optString("Name");
			shopInfo.logoUrl = shop.optString("LogoURL");
			shopInfo.description = shop.optString("Description");
			shopInfo.queryString = shop.optString("QueryString");
			if (shop.has("CommentAction")) {
				shopInfo.commentAction = new ActionItem(shop.getJSONObject("CommentAction"));
			}
		}
		categories = CityGroup.list(json.optJSONArray("Categories"));
	}
}
