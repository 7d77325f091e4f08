/*
 * Inflates the list module layout into this LinearLayout and keeps its MyListView in list; the
 * page layout argument isn't used.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.ModulePageLayout;
import cn.zhui.client2951893.component.MyListView;

public final class ListModuleView extends LinearLayout
{
	public MyListView list;

	public ListModuleView(ModulePageLayout pageLayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_list, this);
		this.list = ((MyListView)findViewById(R.id.list));
	}
}
