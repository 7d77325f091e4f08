package unnamed;

import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 重试点击监听
 * 
 */
final class RetryClickListener implements View.OnClickListener {
	private HistoryAdapter adapter;

	RetryClickListener(HistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// Advances the page and starts the load task on a new thread, as scrolling to the top
		// does, unless that has started it already.
		if (WeShopMessageHistroyListView.isLoading(adapter.listView)) {
			return;
		}
		v.findViewById(R.id.block).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.incrementPage(adapter.listView);
		new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.listView)).start();
	}
}
