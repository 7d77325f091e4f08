package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Shell of the cart's content, which the cart issue joins: the reply's status. */
public final class ShopCartResult implements Serializable {
	public ResultInfo status;

	public ShopCartResult(String content) throws Exception {
		status = ResultInfo.of(new JSONObject(content));
	}
}
