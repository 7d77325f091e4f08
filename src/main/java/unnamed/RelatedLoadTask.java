package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951893.BaseActivity;

/**
 * Started with the detail page's data loads and cancelled with them. The related items come with
 * the item's details, so it has no work of its own.
 */
public final class RelatedLoadTask extends AsyncTask<Void, Void, Void> {
	public RelatedLoadTask(BaseActivity activity) {
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}
}
