/*
 * Adapts a post's comments or forwards to a list. The constructor puts one LoadMoreItem into items
 * as its only row, and items is package-visible so that others can fill in the WeiboItem rows. Two
 * view types keep the load-more row and the comment rows from being recycled into each other.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeiboDetailPageView;

/** A post's comments or forwards, each with who and when, and last the row that loads more. */
public final class WeiboListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	ArrayList items = new ArrayList();

	public WeiboListAdapter(WeiboDetailPageView view, String moreText) {
		inflater = LayoutInflater.from(view.getContext());
		items.add(new LoadMoreItem(moreText));
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is the load-more row and 0 a comment, matching the count of 2 above. getView
		// relies on this to be handed back a recycled row of the right layout.
		return items.get(position) instanceof LoadMoreItem ? 1 : 0;
	}

	public View getView(int position, View row, ViewGroup parent) {
		Object item = items.get(position);
		if (item instanceof LoadMoreItem) {
			// The more row's layout root is itself the TextView, hence the direct cast.
			row = row != null ? row : inflater.inflate(R.layout.weibo_more_row, null);
			((TextView) row).setText(((LoadMoreItem) item).text);
			return row;
		}
		row = row != null ? row : inflater.inflate(R.layout.weibo_row, null);
		WeiboItem weibo = (WeiboItem) item;
		((TextView) row.findViewById(R.id.weibo_name)).setText(weibo.name);
		((TextView) row.findViewById(R.id.weibo_time)).setText(weibo.time);
		((TextView) row.findViewById(R.id.weibo_content)).setText(weibo.content);
		return row;
	}
}
