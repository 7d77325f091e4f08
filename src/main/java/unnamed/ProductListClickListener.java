/*
 * Click handler that opens the page for MyApplication.sourceId: it builds an ActionItem with
 * action id 20, type PAY_DATA and that source id, and launches it from the login activity. With a
 * null or empty source id it toasts the link_unset message instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.view.WeShopLoginView;

public final class ProductListClickListener implements View.OnClickListener {
	private WeShopLoginView view;

	public ProductListClickListener(WeShopLoginView wslView) {
		this.view = wslView;
	}

	public final void onClick(View v) {
		if ((MyApplication.sourceId != null) && (!MyApplication.sourceId.equals(""))) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionId = 20;
			actionItem.actionType = ActionLauncher.PAY_DATA;
			actionItem.sourceId = MyApplication.sourceId;
			ActionLauncher.launch(WeShopLoginView.getActivity(this.view), actionItem, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.link_unset), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
