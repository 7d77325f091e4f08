/*
 * Inflates a layout found by name and sizes it to the page width with a height of five eighths of
 * it, e.g. 720 wide gives 450 high.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2951893.component.ModulePageLayout;

public final class InflatedModuleView extends LinearLayout
{
	public View view;

	public InflatedModuleView(ModulePageLayout layout, Context context, String layoutName)
	{
		super(context);
		// Inflating into this as root returns this, so view is the module itself.
		this.view = View.inflate(context, DensityUtils.getLayoutId(context, layoutName), this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ModulePageLayout.pageWidth(layout), 5 * ModulePageLayout.pageWidth(layout) / 8);
		this.view.setLayoutParams(layoutParams);
	}
}
