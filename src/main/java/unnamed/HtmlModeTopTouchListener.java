/*
 * Lets the user drag a floating button up and down together with the toolbar button, and turns a
 * tap into one step back in the web view or an exit prompt. It shares the drag state stored on the
 * activity with the bottom button's listener. The dialog listeners reach the activity through this
 * listener's owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.HtmlModeActivity;

final class HtmlModeTopTouchListener implements View.OnTouchListener
{
	/**
	 * Read by the exit dialog listener to reach the activity.
	 */
	final HtmlModeHolder owner;

	HtmlModeTopTouchListener(HtmlModeHolder htmlModeHolder)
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
			HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)motionEvent.getRawY());
			HtmlModeActivity.setTouching(this.owner.parent.activity, true);
			HtmlModeActivity.setMoved(this.owner.parent.activity, false);
			break;

		case MotionEvent.ACTION_MOVE: // drag this button together with its companion
			int deltaY = (int)motionEvent.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.parent.activity);
			int left = view.getLeft();
			int otherLeft = HtmlModeActivity.getToolbarButton(this.owner.parent.activity).getLeft();
			int top = deltaY + view.getTop();
			int right = view.getRight();
			int otherRight = HtmlModeActivity.getToolbarButton(this.owner.parent.activity).getRight();
			int bottom = deltaY + view.getBottom();
			// The same 5 px threshold applies: the reference Y changes only after a real move, so
			// small deltas add up until they are larger than 5.
			if(HtmlModeActivity.isTouching(this.owner.parent.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5))
			{
				// Keeps the button between 0 and the activity's maximum bottom with its height
				// unchanged.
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
				// The toolbar button takes the same vertical bounds but keeps its own horizontal
				// ones.
				HtmlModeActivity.getToolbarButton(this.owner.parent.activity).layout(otherLeft, top, otherRight, bottom);
				HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)motionEvent.getRawY());
				HtmlModeActivity.setMoved(this.owner.parent.activity, true);
			}
			break;

		case MotionEvent.ACTION_UP: // a tap goes back or offers to exit
			// After a drag, the release only ends the touch. A tap goes back one page if the web
			// view has history; otherwise it shows a confirm dialog whose positive button exits
			// the app.
			if(HtmlModeActivity.isMoved(this.owner.parent.activity))
			{
				HtmlModeActivity.setTouching(this.owner.parent.activity, false);
			} else if(this.owner.parent.activity.webView.canGoBack())
			{
				this.owner.parent.activity.webView.goBack();
				// Returns true to consume the release once the web view has gone back.
				return true;
			} else
			{
				(new AlertDialog.Builder(this.owner.parent.activity)).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_tip).setMessage(R.string.exit_confirm).setPositiveButton(R.string.confirm, new ExitDialogListener(this)).setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
			}
			break;
		}
		return false;
	}
}
