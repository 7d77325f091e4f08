/*
 * Closes the detail panel by sliding it from its place to one screen height above over 500 ms.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

final class ZoomCloseClickListener implements View.OnClickListener {
	private MessageClickListener owner;

	ZoomCloseClickListener(MessageClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, owner.adapter.activity.screenHeight * -1);
		animation.setDuration(500);
		WeShopMessageHistroyListView.getDetailPanel(owner.adapter.listView).startAnimation(animation);
		// GONE is set right after the animation starts, not when it ends.
		WeShopMessageHistroyListView.getDetailPanel(owner.adapter.listView).setVisibility(View.GONE);
	}
}
