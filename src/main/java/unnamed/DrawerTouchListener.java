/*
 * Drives pull-to-refresh on the personal center. Dragging past the top pushes the header down by
 * half the drag. Releasing starts a refresh or hides the indicator, then animates the header back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

public final class DrawerTouchListener implements View.OnTouchListener {
	private WeShopPersonalCenterView view;

	public DrawerTouchListener(WeShopPersonalCenterView view)
	{
		this.view = view;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP){
			// A release more than 100 past the top starts a refresh, and the same ACTION_UP also
			// reaches the animation branch below.
			if(WeShopPersonalCenterView.getScrollView(this.view).scrollOffset < -100){
				WeShopPersonalCenterView.startRefresh(this.view);
			} else {
				WeShopPersonalCenterView.getRefreshIndicator(this.view).setVisibility(View.GONE);
			}
		}
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderLayout(this.view).getLayoutParams();
		if(WeShopPersonalCenterView.getScrollView(this.view).scrollOffset < 0 && event.getAction() == MotionEvent.ACTION_MOVE){
			if(WeShopPersonalCenterView.getScrollView(this.view).scrollOffset < -100){
				WeShopPersonalCenterView.getRefreshIndicator(this.view).setVisibility(View.VISIBLE);
			}
			// If 150 dp is 300 px and the offset is -200, the top margin is -(300 - 100) = -200.
			param.setMargins(0, 
					-(DensityUtils.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150) + WeShopPersonalCenterView.getScrollView(this.view).scrollOffset / 2), 0, 0);
			WeShopPersonalCenterView.getHeaderLayout(this.view).setLayoutParams(param);
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE)
		{	
			//判断当前布局距离隐藏位置还有多远
			int fartherDistance = DensityUtils.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderLayout(this.view).getLayoutParams()).topMargin);
			ScrollAnimationTask animationTask = new ScrollAnimationTask(this.view);
			animationTask.execute(new Integer[]{fartherDistance, -10});
		}
		// Returning false lets the scroll view also handle the event.
		return false;
	}
}
