package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touched remark field is the one that keeps the focus when the list binds its rows again. */
final class RemarkTouchListener implements View.OnTouchListener {
	private final CartItemAdapter adapter;
	private final int position;

	RemarkTouchListener(CartItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		adapter.focusedPosition = position;
		return false;
	}
}
