/*
 * Starts a one-second fade of the activity's splash view from fully opaque to transparent, and
 * sets that view to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2951893.main;

public final class FadeOutRunnable2 implements Runnable {
	private main activity;

	public FadeOutRunnable2(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		main.splashView(this.activity).startAnimation(animation);
		main.splashView(this.activity).setVisibility(View.GONE);
	}
}
