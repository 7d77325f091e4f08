/*
 * Touch handler for the content view's floating bar. A drag moves the bar and the goback button
 * together vertically within the screen. A tap without movement hides goback and the menu and
 * shows the full toolbar, unless the action's display mode is 1. It uses the content view's
 * webviewtool_y, canscroll and change fields in the same down/move/up sequence as
 * ContentTouchListener, so whichever listener handles the gesture resets them on touch-down.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {
    public ToolbarTouchListener(ContentShowView contentView, ActionItem actionItem) {
            this.contentView = contentView;
            this.actionItem = actionItem;
    }
    private ContentShowView contentView = null;
    private ActionItem actionItem = null;
    public final boolean onTouch(View v, MotionEvent e) {
            int height;
            int left;
            int right;
            int top;
            int bottom;
            int viewLeft;
            int viewRight;
            switch(e.getAction()){
            case android.view.MotionEvent.ACTION_DOWN : 
                    // The raw Y is recorded here, and change is cleared so that a release with no
                    // move counts as a tap.
                    contentView.webviewtool_y = (int)e.getRawY();
                    contentView.canscroll = true;
                    contentView.change = false;
                    break;
            case android.view.MotionEvent.ACTION_UP : 
                    if(!contentView.change){
                            // With display mode 1, a tap does nothing beyond ending the gesture.
                            if(actionItem.displayMode != 1){
                                    contentView.goback.setVisibility(View.GONE);
                                    contentView.menu.setVisibility(View.GONE);
                                    contentView.toolbar.setVisibility(View.VISIBLE);
                            }
                    }
                    // Clearing canscroll stops any later move events from shifting the bar until
                    // the next touch-down.
                    contentView.canscroll = false;
                    break;
            // height is the raw-Y change since the last recorded position, so each move is
            // relative to the previous one.
            case android.view.MotionEvent.ACTION_MOVE :
                    //设定控制栏不能超出屏幕边界
                    height = (int)e.getRawY() - contentView.webviewtool_y;
                    left = contentView.goback.getLeft();
                    viewLeft = v.getLeft();
                    top = v.getTop() + height;
                    right = contentView.goback.getRight();
                    viewRight = v.getRight();
                    bottom = v.getBottom() + height;

                    // Moves of 5 pixels or less are ignored so a tap stays a tap; for example, a
                    // last Y of 500 and a current Y of 503 give 3 pixels and nothing moves.
                    if(contentView.canscroll && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)){
                            // With a bar 60 pixels tall, a top of -15 becomes 0..60; with a
                            // screenHeight of 800, a bottom of 820 becomes 740..800.
                            if(top < 0){
                                    top = 0;
                                    bottom = top + v.getHeight();
                            }
                            if(bottom > contentView.screenHeight){
                                    bottom = contentView.screenHeight;
                                    top = bottom - v.getHeight();
                            }
                            contentView.change = true;
                            //滑动控制栏
                            v.layout(viewLeft,top,viewRight,bottom);
                            // goback takes the bar's new top and bottom but keeps its own
                            // horizontal position, so the two stay level.
                            contentView.goback.layout(left,top,right,bottom);
                            //将坐标放在控制栏的顶部啊
                            contentView.webviewtool_y = (int)e.getRawY();
                    }
            }
            // Returning false leaves the event unconsumed, so the bar's own touch handling still
            // runs.
            return false;
    }
}
