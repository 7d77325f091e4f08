package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2951893.component.LayoutRelative;

public final class LayoutSwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
  private LayoutRelative relative;

  public LayoutSwipeGestureListener(LayoutRelative paramLayoutRelative)
  {
    this.relative = paramLayoutRelative;
  }

  public final boolean onDown(MotionEvent paramMotionEvent)
  {
    // The touch-down flag is set only while both gestures and swipe are enabled.
    if ((this.relative.gesturesEnabled) && (this.relative.swipeEnabled))
    	LayoutRelative.setTouchDown(this.relative, true);
    return super.onDown(paramMotionEvent);
  }

  /**
   * Null events or disabled gestures return false. Example: a move from (100,200) to (140,203) has
   * dx -40 and dy 3, so it is consumed.
   */
  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    boolean bool = false;
    if ((paramMotionEvent1 != null) && (paramMotionEvent2 != null) && (this.relative.gesturesEnabled) && (this.relative.swipeEnabled))
    {
    	if ((!LayoutRelative.isTouchDown(this.relative)) && (LayoutRelative.swipeListener(this.relative) != null))
    		LayoutRelative.swipeListener(this.relative).run();
    	// horizontal swipe to the right with almost no vertical movement
    	if ((paramMotionEvent1.getX() - paramMotionEvent2.getX() < 0.0F) && (Math.abs(paramMotionEvent1.getY() - paramMotionEvent2.getY()) < 6.0F))
    		bool = true;
    }
    return bool;
  }
}
