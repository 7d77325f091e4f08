/*
 * Feeds swipe state to a LayoutRelative while both its gesturesEnabled and swipeEnabled are set:
 * onDown raises its touch-down flag, and onScroll runs its swipe listener while that flag is
 * false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2951893.component.LayoutRelative;

public final class LayoutSwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
  private LayoutRelative relative;

  public LayoutSwipeGestureListener(LayoutRelative relative)
  {
    this.relative = relative;
  }

  public final boolean onDown(MotionEvent e)
  {
    if ((this.relative.gesturesEnabled) && (this.relative.swipeEnabled))
    	LayoutRelative.setTouchDown(this.relative, true);
    return super.onDown(e);
  }

  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    boolean bool = false;
    if ((e1 != null) && (e2 != null) && (this.relative.gesturesEnabled) && (this.relative.swipeEnabled))
    {
    	if ((!LayoutRelative.isTouchDown(this.relative)) && (LayoutRelative.swipeListener(this.relative) != null))
    		LayoutRelative.swipeListener(this.relative).run();
    	// horizontal swipe to the right with almost no vertical movement
    	if ((e1.getX() - e2.getX() < 0.0F) && (Math.abs(e1.getY() - e2.getY()) < 6.0F))
    		bool = true;
    }
    // True only for a move to the right with under 6 px of vertical drift from the down event,
    // e.g. (100,200) to (150,204); at (150,210) it is false.
    return bool;
  }
}
