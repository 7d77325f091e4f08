package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.component.LayoutRelative;

/**
 * Shell of the order list's opener (action 232), which the orders issue joins: until then it
 * hands the action to ActionLauncher.
 */
public final class AddCommentTask extends AsyncTask<Void, Void, Void> {
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem inner;
	private LayoutRelative container;

	public AddCommentTask(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.inner = inner;
		this.container = container;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		ActionLauncher.launchWithMode(context, item, String.valueOf(mode), inner, container);
	}
}
