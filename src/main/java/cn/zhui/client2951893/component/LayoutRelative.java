package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutSwipeGestureListener;

/**
 * The container a module's view lives in. While touchable, it takes a rightward swipe for
 * itself, so a gallery inside it gets no swipe while the page is locked.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean gesturesEnabled = true;
	public boolean swipeEnabled = true;
	private boolean touchDown;
	private Runnable swipeListener;
	private final GestureDetector detector;

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new LayoutSwipeGestureListener(this));
	}

	public void setTouchable(boolean touchable) {
		gesturesEnabled = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchDown = false;
		}
		return detector.onTouchEvent(event);
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	public static Runnable swipeListener(LayoutRelative layout) {
		return layout.swipeListener;
	}
}
