/*
 * A Runnable that fades the overlay view of an HtmlModeActivity from fully opaque (1.0) to fully
 * transparent (0.0) and removes it from the layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2951893.HtmlModeActivity;

public final class FadeOutTask implements Runnable
{
	// --------------------------------------------------------------------------------
	//       Fields
	// --------------------------------------------------------------------------------

	private HtmlModeActivity activity;

	// --------------------------------------------------------------------------------
	//       Constructor method
	// --------------------------------------------------------------------------------

	public FadeOutTask(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	// --------------------------------------------------------------------------------
	//       Implement Runnable
	// --------------------------------------------------------------------------------

	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);

		// The fade lasts 1000 milliseconds.
		animation.setDuration(1000);

		HtmlModeActivity.getOverlayView(this.activity).startAnimation(animation);
		// The view is set to GONE in the same run, right after the animation starts, so it ends up
		// hidden and takes no layout space.
		HtmlModeActivity.getOverlayView(this.activity).setVisibility(View.GONE);
	}
}
