/*
 * Touch handler on the inner web view. Unless the action's display mode is 1, any touch swaps the
 * toolbar for the floating menu and back button. It also decides whether the activity's sliding
 * layout may take the gesture: a drag to the right while the page is scrolled fully left enables
 * it, and any other move disables it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.view.InnerWebView;

public final class InnerTouchListener implements View.OnTouchListener {
    public InnerTouchListener(InnerWebView innerView, ActionItem actionItem) {
            this.innerView = innerView;
            this.actionItem = actionItem;
    }
    private ActionItem actionItem = null;
    private InnerWebView innerView = null;
    public final boolean onTouch(View v, MotionEvent e) {
                    if(actionItem.displayMode != 1){
                            innerView.toolbar.setVisibility(View.GONE);
                            innerView.menu.setVisibility(View.VISIBLE);
                            innerView.goback.setVisibility(View.VISIBLE);
                    }
                    switch(e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                            // x1 holds the touch-down X; each ACTION_MOVE compares x2 against it.
                            innerView.x1 = e.getX();
                            break;
                    case MotionEvent.ACTION_UP:
                            // Focus is requested on release only when the view does not already
                            // hold it.
                            if(!v.hasFocus()){v.requestFocus();}
                            if(!v.hasFocus()){v.requestFocus();}
                            break;
                    case MotionEvent.ACTION_MOVE:
                            innerView.x2 = e.getX();
                            // A negative x1 - x2 means the finger moved right; for example, a
                            // touch-down at 100 and a current X of 140 give -40, and with scrollX
                            // 0 the sliding layout becomes touchable.
                            if(v.getScrollX() == 0 && innerView.x1 - innerView.x2 < 0) {
                                    innerView.context.slidingLayout.setTouchable(true);
                            } else {
                                    innerView.context.slidingLayout.setTouchable(false);
                            }
                            break;
                    }
                    // Returning false lets the view process every touch normally after this
                    // bookkeeping.
                    return false;
    }
}
