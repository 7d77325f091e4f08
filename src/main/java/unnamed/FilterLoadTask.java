package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.component.LayoutRelative;

/**
 * Shell of the order area's task that opens my orders with the item's filter (action 232); until
 * that joins it only logs the call.
 */
public final class FilterLoadTask extends AsyncTask<Void, Void, Void> {
	private final ActionItem item;

	public FilterLoadTask(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.item = item;
	}

	@Override
	protected Void doInBackground(Void... params) {
		ApiClient.log("my orders: " + item.actionParam);
		return null;
	}
}
