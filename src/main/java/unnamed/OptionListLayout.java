/*
 * Relative layout for the option list screen. Its constructor inflates the optionlist layout into
 * itself, stores the list view on the activity with a one-pixel divider, then has the activity
 * load its options.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.OptionListActivity;
import cn.zhui.client2951893.R;

public final class OptionListLayout extends RelativeLayout
{
	/**
	 * The activity passed in has its listView field filled here. Options are loaded only after
	 * that field is assigned.
	 */
	public OptionListLayout(OptionListActivity activity, Context context)
	{
		super(context);
		
		// ================================================================================
		//       Initialize view
		// ================================================================================

		// Inflate the XML definition
		inflate(context, R.layout.optionlist, this);

		// Get controls
		activity.listView = (ListView)this.findViewById(R.id.phoneFeedList);
		
		// Apply to controls
		activity.listView.setDividerHeight(1);
		
		// ================================================================================
		//       Load data
		// ================================================================================

		// Load options into the list
		OptionListActivity.loadOptions(activity);
	}
}
