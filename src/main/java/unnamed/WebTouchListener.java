/*
 * Touch handler for the inner web view's draggable control bar. A drag moves the bar and the menu
 * together vertically within the screen. A tap without movement goes back in the WebView, updating
 * the forward icon, or finishes the activity when the WebView cannot go back. ACTION_DOWN resets
 * the inner view's canscroll and change flags, ACTION_MOVE sets change once the bar moves, and
 * ACTION_UP reads change to tell a tap from a drag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.InnerWebView;

public final class WebTouchListener implements View.OnTouchListener {
    public WebTouchListener(InnerWebView webView) {
        innerView = webView;
    }

    private InnerWebView innerView = null;

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        int height;
        int top;
        int bottom;
        int left;
        int right;
        int menuLeft;
        int menuRight;
        switch (e.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                // The raw Y is recorded here, and change is cleared so that a release with no move
                // counts as a tap.
                innerView.webviewtool_y = (int)e.getRawY();
                innerView.canscroll = true;
                innerView.change = false;
                break;
            case android.view.MotionEvent.ACTION_UP:
                if (!innerView.change) {
                    if (innerView.webView.canGoBack()) {
                        innerView.webView.goBack();
                        // After going back, forward2 is used only when the forward list has at
                        // most one entry and the WebView cannot go forward; otherwise the forward
                        // icon is used.
                        if (innerView.historyforward.size() <= 1
                                && !innerView.webView.canGoForward()) {
                            innerView.forward
                                .setImageResource(R.drawable.forward2);
                        } else {
                            innerView.forward
                                .setImageResource(R.drawable.forward);
                        }
                    } else {
                        innerView.context.finish();
                    }
                }
                // Clearing canscroll stops later move events from shifting the bar until the next
                // touch-down.
                innerView.canscroll = false;
                break;
            // height is the raw-Y change since the last recorded position, so each move is
            // relative to the previous one.
            case android.view.MotionEvent.ACTION_MOVE:
                // 设定控制栏不能超出屏幕边界
                height = (int)e.getRawY() - innerView.webviewtool_y;
                left = v.getLeft();
                menuLeft = innerView.menu.getLeft();
                top = v.getTop() + height;
                right = v.getRight();
                menuRight = innerView.menu.getRight();
                bottom = v.getBottom() + height;

                // Moves of 5 pixels or less are ignored so a tap stays a tap; for example, a last
                // Y of 400 and a current Y of 395 give -5 and nothing moves.
                if (innerView.canscroll
                        && (Math.abs(top - v.getTop()) > 5 || Math
                            .abs(bottom - v.getBottom()) > 5)) {
                    // With a bar 70 pixels tall, a top of -10 becomes 0..70; with a screenHeight
                    // of 900, a bottom of 950 becomes 830..900.
                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }
                    if (bottom > innerView.screenHeight) {
                        bottom = innerView.screenHeight;
                        top = bottom - v.getHeight();
                    }
                    innerView.change = true;
                    // 滑动控制栏
                    v.layout(left, top, right, bottom);
                    // The menu takes the bar's new top and bottom but keeps its own left and
                    // right, so the two stay level.
                    innerView.menu.layout(menuLeft, top, menuRight, bottom);
                    // 将坐标放在控制栏的顶部啊
                    innerView.webviewtool_y = (int)e.getRawY();
                }
        }
        // Returning false leaves the event unconsumed, so the bar's own touch handling still runs.
        return false;
    }
}
