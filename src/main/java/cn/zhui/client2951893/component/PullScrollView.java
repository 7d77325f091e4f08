package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that tells how far it is pulled down past its top while a touch lasts:
 * scrollOffset is negative then, and 0 otherwise. Its touch listener sees the offset of the move.
 */
public class PullScrollView extends ScrollView {
	public int scrollOffset;
	private float startY;

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			scrollOffset = getScrollY() > 0 ? 0 : (int) Math.min(0, startY - event.getY());
		}
		boolean handled = super.dispatchTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			scrollOffset = 0;
		}
		return handled;
	}
}
