/*
 * Click listener for the icon an IconLoadTask displays. It launches the task's first action item,
 * cancels the activity's pending hide runnable and hides the overlay view at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener
{
	// -----------------------------------------------------------------------
	//       Fields
	// -----------------------------------------------------------------------

	private IconLoadTask task;

	// -----------------------------------------------------------------------
	//       Create an instance of this class
	// -----------------------------------------------------------------------

	IconClickListener(IconLoadTask task)
	{
		this.task = task;
	}
	
	// -----------------------------------------------------------------------
	//       Implement OnClick()
	// -----------------------------------------------------------------------
	
	public final void onClick(View v)
	{
		// >>>>>>>>>>>>>>>>>>>>>>
		//   Run click action
		// <<<<<<<<<<<<<<<<<<<<<<

		if (this.task.items.size() > 0)
		{
			// With an empty item list the click does nothing. Only item 0 is launched, with null
			// as the third argument.
			ActionLauncher.launch(this.task.activity, (ActionItem)this.task.items.get(0), null);
			
			// Removing the pending hide runnable keeps it from firing later after this click has
			// already hidden the overlay.
			this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(this.task.activity));

			// Hide the overlay view
			HtmlModeActivity.getOverlayView(this.task.activity).setVisibility(View.GONE);
		}
	}
}
