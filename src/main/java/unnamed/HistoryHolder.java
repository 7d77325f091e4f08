package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/** The chat's send button: sends what the input box holds, off the UI thread. */
public final class HistoryHolder implements View.OnClickListener {
	final WeShopMessageHistroyListView view;

	public HistoryHolder(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new MessageSendTask(this)).start();
	}
}
