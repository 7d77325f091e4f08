package unnamed;

import android.view.MotionEvent;

/** Told of every touch on a screen that hosts a module. */
public interface TouchCallback {
	void onTouch(MotionEvent event);
}
