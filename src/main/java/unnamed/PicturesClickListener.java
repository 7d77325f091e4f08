package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	public PicturesClickListener(WeShopDetailPageView paramItemPageView) {
		this.view = paramItemPageView;
	}

	/**
	 * Opens BaseActivity with the detail's pictures and an ActionItem whose type is 200002.
	 */
	public final void onClick(View paramView) {
		Intent localIntent =new Intent(WeShopDetailPageView.getBaseActivity(view), BaseActivity.class);
		localIntent.putExtra("Pictures", WeShopDetailPageView.getDetail(view).pictures);
		ActionItem localActionItem =  new ActionItem();
		localActionItem.actionType = 200002;
		localIntent.putExtra("ActionItem", localActionItem);
		WeShopDetailPageView.getBaseActivity(view).startActivity(localIntent);
	}
}
