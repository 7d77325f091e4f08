/*
 * Inflates the grid module layout into this LinearLayout and exposes its MyGridView as grid; the
 * page layout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.ModulePageLayout;
import cn.zhui.client2951893.component.MyGridView;

public final class GridModuleView extends LinearLayout
{
	public MyGridView grid;

	public GridModuleView(ModulePageLayout pageLayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_grid, this);
		this.grid = ((MyGridView)findViewById(R.id.grid));
	}
}
