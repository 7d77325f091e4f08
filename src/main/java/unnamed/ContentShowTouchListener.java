/*
 * Watches touches on the content web view to reveal the menu and back buttons and to decide
 * whether the surrounding sliding layout may take the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.view.ContentShowView;

/**
 * ContentShowWebView Touch检测
 */
public final class ContentShowTouchListener
	implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem actionItem;
	
	public ContentShowTouchListener(ContentShowView contentView, ActionItem actionItem) {
		this.contentView = contentView;
		this.actionItem = actionItem;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (this.actionItem.displayMode != 1) {
			this.contentView.toolbar.setVisibility(View.GONE);
			this.contentView.menu.setVisibility(View.VISIBLE);
			this.contentView.goback.setVisibility(View.VISIBLE);
		}
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.contentView.x1 = event.getX();

			// Touch get Focus
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			// Touch get Focus
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			this.contentView.x2 = event.getX();

			// Sliding is allowed only while the page is scrolled fully left and the finger moves
			// right; e.g. x1 100 and x2 160 give -60, so with scrollX 0 the layout becomes
			// touchable.
			if ((v.getScrollX() == 0)
					&& (this.contentView.x1 - this.contentView.x2 < 0)) {
				this.contentView.context.slidingLayout.setTouchable(true);
			} else {
				this.contentView.context.slidingLayout.setTouchable(false);
			}
			break;
		}
		// Returning false lets the view still handle every event itself.
		return false;
	}
}
