package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.ImageViewDialogActivity;
import cn.zhui.client2951893.ImageViewerActivity;

/**
 * Replaces the dialog activity with the full image viewer. The source ID is passed as the
 * "SourceID" extra, and the dialog finishes after starting the viewer, so Back does not return to
 * it.
 */
public final class OpenImageViewerListener implements View.OnClickListener
{
	// -----------------------------------------------------------------------
	//       A reference to the parent activity
	// -----------------------------------------------------------------------
	
	private ImageViewDialogActivity activity;
	
	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------
	
	public OpenImageViewerListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}
	
	// -----------------------------------------------------------------------
	//       Implement View.OnClickListener.onClick()
	// -----------------------------------------------------------------------
	
	public final void onClick(View v)
	{
		// Start the image viewer
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		// Pass on parameters to the image viewer
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		// Launch the image viewer
		this.activity.startActivity(intent);
		// Close the previous activity
		this.activity.finish();
	}
}
