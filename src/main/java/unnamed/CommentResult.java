/*
 * Parses one page of comments: the status, the "Items" array as CommentItem objects, and the
 * page's position, kept in the nested Paging holder.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of comments (CommentItem), and which page of how many it is. */
public final class CommentResult implements Serializable {
	public ResultInfo status;
	public ArrayList items = new ArrayList();
	public Paging pageInfo = new Paging();

	public static final class Paging implements Serializable {
		public int pageIndex;
		public int pageCount;
	}

	public CommentResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		JSONArray comments = json.optJSONArray("Items");
		for (int i = 0; comments != null && i < comments.length(); i++) {
			items.add(new CommentItem(comments.getJSONObject(i)));
		}
		// When the reply leaves out the paging fields, both default to 1, so such a reply reads as
		// page 1 of 1.
		pageInfo.pageIndex = json.optInt("PageIndex", 1);
		pageInfo.pageCount = json.optInt("PageCount", 1);
	}
}
