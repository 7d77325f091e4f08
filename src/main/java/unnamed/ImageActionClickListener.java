/*
 * Click listener that asks the ImageViewerActivity's actions object to perform its action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.ImageViewerActivity;

public final class ImageActionClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;

	public ImageActionClickListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		// Launch the selected action for the image
		this.activity.actions.performAction();
	}
}
