package unnamed;

import cn.zhui.client2951893.OptionListActivity;

/** The class that represents an option in the main menu.
  */

public final class OptionItem
{
	// --------------------------------------------------------------------------------
	//       Class fields
	// --------------------------------------------------------------------------------

	String label = "";  // The text label of an option
	/**
	 * The type is also the row's item ID in OptionListAdapter, and it selects which click listener
	 * the row gets (1 to 7).
	 */
	int type = 0;  // The predefined type ID of an option

	// --------------------------------------------------------------------------------
	//       Constructor method
	// --------------------------------------------------------------------------------

	public OptionItem(OptionListActivity activity, String label, int type)
	{
		// Initialize fields
		this.label = label;
		this.type = type;
	}
}
