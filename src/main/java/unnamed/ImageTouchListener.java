/*
 * Touch listener that hides the image control bar of an ImageViewerActivity on every touch event,
 * whatever its action, through the activity's actions object.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.ImageViewerActivity;

public final class ImageTouchListener implements View.OnTouchListener
{
	// -----------------------------------------------------------------------
	//       Parent activity
	// -----------------------------------------------------------------------

	private ImageViewerActivity activity;

	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------

	public ImageTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	// -----------------------------------------------------------------------
	//       Method for interface View.OnTouchListener
	// -----------------------------------------------------------------------

	public final boolean onTouch(View v, MotionEvent m)
	{
		// Hide the image control bar
		this.activity.actions.hideControls();
		
		// Returning false does not consume the event, so the touched view still handles it as
		// usual.
		return false;
	}
}
