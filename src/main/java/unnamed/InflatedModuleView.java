package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2951893.component.ModulePageLayout;

public final class InflatedModuleView extends LinearLayout
{
	public View view;

	public InflatedModuleView(ModulePageLayout paramMediaItemHorizontalListView, Context paramContext, String paramString)
	{
		super(paramContext);
		// The layout is found by name. Inflating with a root returns that root, so view is this
		// container.
		this.view = View.inflate(paramContext, DensityUtils.getLayoutId(paramContext, paramString), this);
		// Full page width at 5/8 height, for example 720 by 450.
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(ModulePageLayout.pageWidth(paramMediaItemHorizontalListView), 5 * ModulePageLayout.pageWidth(paramMediaItemHorizontalListView) / 8);
		this.view.setLayoutParams(localLayoutParams);
	}
}
