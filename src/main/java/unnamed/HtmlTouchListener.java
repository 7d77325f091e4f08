/*
 * Touch listener for the HTML view. While the activity is visible and the hint view is showing, a
 * touch hides the hint and reveals the top and bottom bars. Every down or up event also gives the
 * view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener
{
	private HtmlModeHolder holder;
	
	HtmlTouchListener(HtmlModeHolder holder)
	{
		this.holder = holder;
	}
	
	public final boolean onTouch(View v, MotionEvent m)
	{
		if (holder.parent.activity.state.visible && HtmlModeActivity.getHintView(holder.parent.activity).getVisibility() == View.VISIBLE)
		{
			// Hide the hint view
			HtmlModeActivity.getHintView(holder.parent.activity).setVisibility(View.GONE);
	
			// Display invisible control bars
			HtmlModeActivity.getTopBar(holder.parent.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getBottomBar(holder.parent.activity).setVisibility(View.VISIBLE);
		}
		
		switch (m.getAction())
		{
		// Hold down and lift up the touch point.
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (v.hasFocus() == false)
			{
				v.requestFocus();
			}
			break;
		}
		
		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
