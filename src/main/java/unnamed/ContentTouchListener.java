/*
 * Touch handler for the content view's draggable control bar. A drag moves the bar and the menu
 * together vertically within the screen, while a tap without movement acts as a back button.
 * ACTION_DOWN records the raw Y and resets the content view's canscroll and change flags.
 * ACTION_MOVE sets change once the bar actually moves, and ACTION_UP reads change to tell a tap
 * from a drag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    public ContentTouchListener(ContentShowView contentView) {
            this.contentView = contentView;
    }
    private ContentShowView contentView = null;
    public final boolean onTouch(View v, MotionEvent e) {
            int height;
            int top;
            int bottom;
            int left;
            int right;
            int menuLeft;
            int menuRight;
            switch(e.getAction()){
            case android.view.MotionEvent.ACTION_DOWN : 
                    contentView.webviewtool_y = (int)e.getRawY();
                    contentView.canscroll = true;
                    contentView.change = false;
                    break;
            case android.view.MotionEvent.ACTION_UP : 
                    if(!contentView.change){
                            //当触发点击事件，后退
                            if(contentView.historyback.size() > 1)
                                    contentView.back();
                            else
                                    contentView.context.finish();
                    }
                    contentView.canscroll = false;
                    break;
            // height is the raw-Y change since the last recorded position, so each move is
            // measured from the previous move rather than from the touch-down point.
            case android.view.MotionEvent.ACTION_MOVE : 
                    //设定控制栏不能超出屏幕边界
                    height = (int)e.getRawY() - contentView.webviewtool_y;
                    left = v.getLeft(); 
                    menuLeft = contentView.menu.getLeft();
                    top = v.getTop() + height;
                    right = v.getRight();   
                    menuRight = contentView.menu.getRight();
                    bottom = v.getBottom() + height;

                    // Moves of 5 pixels or less are ignored so that finger jitter during a tap
                    // keeps change false; for example, a last Y of 300 and a current Y of 304 give
                    // a 4-pixel delta and no move.
                    if(contentView.canscroll && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)){
                            // With a bar 80 pixels tall, a top of -20 becomes 0..80; with a
                            // screenHeight of 1000, a bottom of 1030 becomes 920..1000.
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
                            v.layout(left,top,right,bottom);
                            // The menu takes the bar's new top and bottom but keeps its own left
                            // and right, so the two stay level.
                            contentView.menu.layout(menuLeft,top,menuRight,bottom);
                            //将坐标放在控制栏的顶部啊
                            contentView.webviewtool_y = (int)e.getRawY();
                    }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
    }
}
