/*
 * Click listener for the start-task row of the image action list. It runs a new ImageLoadTask for
 * the viewer activity's current source id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.ImageViewerActivity;

final class StartTaskClickListener implements View.OnClickListener
{
	// -----------------------------------------------------------------------
	//       Reference to the parent adapter
	// -----------------------------------------------------------------------
	
	private ImageListAdapter adapter;
	
	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------
	
	StartTaskClickListener(ImageListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	// -----------------------------------------------------------------------
	//       Implement View.OnClickListener.onClick()
	// -----------------------------------------------------------------------
	
	public final void onClick(View v)
	{
		ImageViewerActivity activity = this.adapter.activity;
		
		// A new task is built on every click because an AsyncTask instance can be executed only
		// once. execute() is called with no parameters.
		new ImageLoadTask(activity, ImageViewerActivity.getSourceId(activity))
			.execute();
	}
}
