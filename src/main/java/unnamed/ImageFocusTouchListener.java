package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.ImageViewerActivity;

public final class ImageFocusTouchListener implements View.OnTouchListener
{
	// -----------------------------------------------------------------------
	//       Parent activity
	// -----------------------------------------------------------------------

	private ImageViewerActivity activity;

	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------

	public ImageFocusTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	// -----------------------------------------------------------------------
	//       Method for interface View.OnTouchListener
	// -----------------------------------------------------------------------

	// Take focus on touch
	public final boolean onTouch(View v, MotionEvent m)
	{
		// Hide the image control bar
		this.activity.actions.hideControls();

		// Get the kind of action triggered
		switch (m.getAction())
		{
		// Besides hiding the controls, both press and release request focus when the view lacks
		// it, so the first touch gives it focus. The event is still returned unconsumed.
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// Request focus
			if (v.hasFocus() == false)
			{
				v.requestFocus();
			}
			break;
		}

		return false;
	}
}
