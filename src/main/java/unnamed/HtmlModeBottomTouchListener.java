/*
 * Lets the user drag a floating button up and down with the back button kept beside it, and turns
 * a tap into showing the toolbar. The touch state (last Y, touching, moved) lives on the activity
 * and is shared with the top button's listener. A down event has to come first to reset that state
 * before any moves or the release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.HtmlModeActivity;

final class HtmlModeBottomTouchListener
	implements View.OnTouchListener
{

	private HtmlModeHolder owner;

	HtmlModeBottomTouchListener(HtmlModeHolder htmlModeHolder)
	{
		owner = htmlModeHolder;
	}

	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
		switch(motionEvent.getAction())
		{
		default:
			break;

		case MotionEvent.ACTION_DOWN:
			// Uses raw screen Y as the reference, because the view's own coordinates shift while
			// it is being dragged.
			HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)motionEvent.getRawY());
			HtmlModeActivity.setMoved(this.owner.parent.activity, false);
			HtmlModeActivity.setTouching(this.owner.parent.activity, true);
			break;

		case MotionEvent.ACTION_MOVE: // drag this button together with the back button
			int deltaY = (int)motionEvent.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.parent.activity);
			int otherLeft = HtmlModeActivity.getBackButton(this.owner.parent.activity).getLeft();
			int left = view.getLeft();
			int top = deltaY + view.getTop();
			int otherRight = HtmlModeActivity.getBackButton(this.owner.parent.activity).getRight();
			int right = view.getRight();
			int bottom = deltaY + view.getBottom();
			// The button moves only once the offset from the last recorded Y is more than 5 px.
			// The reference is updated only after a real move, so small deltas add up: with last Y
			// 200, raw 203 is ignored, and raw 207 then moves the button by 7.
			if(HtmlModeActivity.isTouching(this.owner.parent.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5))
			{
				// Keeps the button between 0 and the activity's maximum bottom while preserving
				// its height; if both limits apply, the bottom clamp is applied last.
				if(top < 0)
				{
					bottom = 0 + view.getHeight();
					top = 0;
				}
				if(bottom > HtmlModeActivity.getMaxBottom(this.owner.parent.activity))
				{
					bottom = HtmlModeActivity.getMaxBottom(this.owner.parent.activity);
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				// The back button gets the same top and bottom but keeps its own left and right,
				// so the pair moves as one.
				HtmlModeActivity.getBackButton(this.owner.parent.activity).layout(otherLeft, top, otherRight, bottom);
				HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)motionEvent.getRawY());
				HtmlModeActivity.setMoved(this.owner.parent.activity, true);
			}
			break;

		case MotionEvent.ACTION_UP: // a tap shows the toolbar and hides the floating buttons
			// A release without a drag counts as a tap, and it acts only while the toolbar is
			// hidden. The toolbar is shown and both floating buttons are removed from the layout.
			if(!HtmlModeActivity.isMoved(this.owner.parent.activity) && HtmlModeActivity.getToolbar(this.owner.parent.activity).getVisibility() != View.VISIBLE)
			{
				HtmlModeActivity.getToolbar(this.owner.parent.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getBackButton(this.owner.parent.activity).setVisibility(View.GONE);
				HtmlModeActivity.getToolbarButton(this.owner.parent.activity).setVisibility(View.GONE);
			}
			HtmlModeActivity.setTouching(this.owner.parent.activity, false);
			break;
		}
		// Returns false so the event is not consumed and the view's own handling can still run.
		return false;
	}
}
