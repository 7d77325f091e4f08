package unnamed;

import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.MyGridImageTextItem;

/**
 * Uses the studioactivity color as background while focused and studiofocus otherwise.
 */
public final class GridItemFocusListener
implements View.OnFocusChangeListener
{
	public GridItemFocusListener(MyGridImageTextItem paramMyGridImageTextItem) {}
	public final void onFocusChange(View paramView, boolean paramBoolean)
	{
		if (paramBoolean)
			paramView.setBackgroundColor(paramView.getResources().getColor(R.color.studioactivity));
		else
			paramView.setBackgroundColor(paramView.getResources().getColor(R.color.studiofocus));
	}
}
