/*
 * Turns the detail panel's arrow during the slide-in: to 180 degrees when the animation starts and
 * to 360 when it ends. setRotation needs API 11, so on older versions the arrow is not turned.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

final class ZoomAnimationListener implements Animation.AnimationListener {
	private MessageClickListener owner;

	ZoomAnimationListener(MessageClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getArrowView(owner.adapter.listView).setRotation(360);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getArrowView(owner.adapter.listView).setRotation(180);
		}
	}
}
