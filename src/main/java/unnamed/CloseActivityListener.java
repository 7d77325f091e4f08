package unnamed;

import android.view.View;

import cn.zhui.client2951893.ImageViewerActivity;

/** A listener class that closes the activity when clicked by users.
  */

public final class CloseActivityListener implements View.OnClickListener
{
	// --------------------------------------------------------------------------------
	//       Reference to the parent activity
	// --------------------------------------------------------------------------------

	private ImageViewerActivity activity;

	// --------------------------------------------------------------------------------
	//       Constructor method
	// --------------------------------------------------------------------------------

	public CloseActivityListener(ImageViewerActivity activity)
	{
		// Any view given this listener simply finishes the viewer. No result is set and nothing is
		// saved first.
		this.activity = activity;
	}

	// --------------------------------------------------------------------------------
	//       Implement View.OnClickListener.onClick()
	// --------------------------------------------------------------------------------

	public final void onClick(View v)
	{
		// Close the activity
		this.activity.finish();
	}
}
