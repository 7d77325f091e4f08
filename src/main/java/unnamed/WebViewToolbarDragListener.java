/*
 * Lets the user drag the web view's toolbar handle vertically, moving goback along with it, and
 * treats a press and release without a drag as a tap that shows the toolbar. ACTION_DOWN records
 * the raw y and arms canscroll, each move past the threshold sets change, and ACTION_UP disarms
 * it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.view.InnerWebView;

/**
 * 网页工具条拖拽事件
 */
public final class WebViewToolbarDragListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem actionItem;
	
	public WebViewToolbarDragListener(InnerWebView webView, 
			ActionItem actionItem) {
		this.webView = webView;
		this.actionItem = actionItem;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// 手放开
		case MotionEvent.ACTION_UP:
			if (!webView.change && 
					this.actionItem.displayMode != 1) {
				webView.goback.setVisibility(View.GONE);
				webView.menu.setVisibility(View.GONE);
				webView.toolbar.setVisibility(View.VISIBLE);
			}
			
			webView.canscroll = false;
			break;
			
		// 手按下
		case MotionEvent.ACTION_DOWN:
			webView.webviewtool_y =  (int)event.getRawY();
			webView.canscroll = true;
			webView.change = false;
			break;
			
		// 手指移动
		case MotionEvent.ACTION_MOVE:
			int dy = (int)event.getRawY() - webView.webviewtool_y;
			int l = webView.goback.getLeft();
			int l1 = v.getLeft();
			int t = v.getTop() + dy;
			int r = webView.goback.getRight();
			int r1 = v.getRight();
			int b = v.getBottom() + dy;

			if (webView.canscroll) {
				// Moves of 5 px or less are ignored, so small jitter neither moves the view nor
				// counts as a drag.
				if ((Math.abs(t - v.getTop()) > 5) || 
						(Math.abs(b - v.getBottom()) > 5)) {
					// E.g. with top 10, height 50 and dy -30, t becomes -20 and is clamped to 0
					// with b set to 50; the bottom is likewise kept within screenHeight.
					if (t < 0) {
						t = 0;
						b = v.getHeight();
					}
					
					if (b > webView.screenHeight) {
						b = webView.screenHeight;
						t = b - v.getHeight();
					}
					
					v.layout(l1, t, r1, b);
					webView.goback.layout(l, t, r, b);
					
					webView.change = true;
					// Resetting the base y makes the next dy relative to this move rather than to
					// the first press.
					webView.webviewtool_y = (int) event.getRawY();
				}
			}
			
			break;
		}
		
		return false;
	}
}
