/*
 * Click listener for the back-to-main row of the image action list; it starts the main activity
 * from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.main;

final class OpenMainClickListener implements View.OnClickListener
{
	// -----------------------------------------------------------------------
	//       Reference to the parent adapter
	// -----------------------------------------------------------------------
	
	private ImageListAdapter adapter;
	
	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------
	
	OpenMainClickListener(ImageListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	// -----------------------------------------------------------------------
	//       Implement View.OnClickListener.onClick()
	// -----------------------------------------------------------------------
	
	public final void onClick(View v)
	{
		// Show main page
		Intent intent = new Intent(this.adapter.context, main.class);
		// setFlags replaces any existing flags, so it must come before addFlags. CLEAR_TOP
		// finishes the activities above an existing main instance. SINGLE_TOP lets that instance
		// receive the intent through onNewIntent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Launch the main activity
		this.adapter.context.startActivity(intent);
	}
}
