/*
 * Inflates the roller module layout into this LinearLayout and exposes its MyRoller as roller; the
 * page layout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.ModulePageLayout;
import cn.zhui.client2951893.component.MyRoller;

public final class RollerModuleView extends LinearLayout
{
	public MyRoller roller;

	public RollerModuleView(ModulePageLayout pageLayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_roller, this);
		this.roller = ((MyRoller)findViewById(R.id.roller));
	}
}
