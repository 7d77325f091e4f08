/*
 * Opens BaseActivity with the detail's pictures under "Pictures" and a new ActionItem of
 * actionType 200002 under "ActionItem", so the started activity gets both extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	public PicturesClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		Intent intent =new Intent(WeShopDetailPageView.getBaseActivity(view), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(view).pictures);
		// Only actionType is set; the other fields keep their defaults.
		ActionItem actionItem =  new ActionItem();
		actionItem.actionType = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getBaseActivity(view).startActivity(intent);
	}
}
