package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A submitted order: its orders' ids (TIDs, joined by commas), whether they are to be paid and
 * how (the pay types as actions: title and type), and the seller to contact when there is one.
 */
public final class OrderSubmitResult {
	public ResultInfo status;
	public boolean needPay;
	public String tradeIds;
	public ArrayList payTypes;
	public long toUid;

	public OrderSubmitResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		needPay = json.optBoolean("NeedPay");
		tradeIds = json.optString("TIDs");
		payTypes = ActionItem.list(json.optJSONArray("PayTypes"));
		toUid = json.optLong("ToUID");
	}
}
