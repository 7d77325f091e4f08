/*
 * Sets a grid item's background to the studioactivity colour while it has focus and to studiofocus
 * otherwise; the item passed to the constructor isn't kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.MyGridImageTextItem;

public final class GridItemFocusListener
implements View.OnFocusChangeListener
{
	public GridItemFocusListener(MyGridImageTextItem myGridImageTextItem) {}
	public final void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
			v.setBackgroundColor(v.getResources().getColor(R.color.studioactivity));
		else
			v.setBackgroundColor(v.getResources().getColor(R.color.studiofocus));
	}
}
