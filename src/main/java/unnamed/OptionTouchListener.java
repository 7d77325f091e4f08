package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.R;

/** Marks the option row while it is pressed; the click goes on to the row's listener. */
final class OptionTouchListener implements View.OnTouchListener {
	private OptionListAdapter adapter;
	private int position;

	OptionTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		boolean pressed = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
		v.setBackgroundColor(pressed ? adapter.activity.getResources().getColor(R.color.studioactivity) : 0);
		return false;
	}
}
