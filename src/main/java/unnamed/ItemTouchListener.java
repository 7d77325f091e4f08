/*
 * Colours a row while a finger is down and restores the default background when the finger lifts
 * or the gesture is cancelled; other events such as moves change nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.R;

/** Lights a list row while it is pressed. */
final class ItemTouchListener implements View.OnTouchListener {
	private ListAdapter2 adapter;

	ItemTouchListener(ListAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.studioactivity));
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(v.getResources().getColor(R.color.defaultbackground));
		}
		// Returning false leaves the event unconsumed, so the row's own click handling still runs.
		return false;
	}
}
