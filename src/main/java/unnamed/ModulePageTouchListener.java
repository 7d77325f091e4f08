/*
 * On each content touch, tells the activity it was touched, then makes its sliding layout
 * untouchable while the page reports a touch lock and touchable otherwise; the event itself isn't
 * read.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.ModulePageLayout;

public final class ModulePageTouchListener
implements TouchCallback
{
	public ModulePageTouchListener(ModulePageLayout pageLayout, BaseActivity activity)
	{
		this.pageLayout = pageLayout;
		this.activity = activity;
	}
	private BaseActivity activity;
	private ModulePageLayout pageLayout;
	@Override
	public final void onTouch(MotionEvent event)
	{
		this.activity.onContentTouched();
		if (ModulePageLayout.isTouchLocked(this.pageLayout))
		{
			this.activity.slidingLayout.setTouchable(false);
		}
		else
		{
			this.activity.slidingLayout.setTouchable(true);
		}
	}
}
