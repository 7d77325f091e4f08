package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** New content that the server tells of: its text, what it belongs to, and the last id it reaches. */
public final class ZhuiNotice implements Serializable {
	public ResultInfo status;
	public int scid;
	public int softId;
	public int zhuiType;
	public int zhuiId;
	public long newLastId;
	public String newContent;

	public ZhuiNotice(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		scid = json.optInt("SCID");
		softId = json.optInt("SoftID");
		zhuiType = json.optInt("ZhuiType");
		zhuiId = json.optInt("ZhuiID");
		newLastId = json.optLong("NewLastID");
		newContent = json.optString("NewContent");
	}
}
