package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.OptionListActivity;
import cn.zhui.client2951893.R;

import java.util.ArrayList;

/**
 * Adapter for the main option list. It keeps the caller's list reference, and each row's click
 * behaviour comes from its OptionItem type.
 */
public final class OptionListAdapter extends BaseAdapter
{
	// -----------------------------------------------------------------------
	//       Fields
	// -----------------------------------------------------------------------
	
	final OptionListActivity activity;
	ArrayList items = new ArrayList();
	
	private LayoutInflater inflater;

	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------
	
	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
	{
		super();
		
		// Set field values
		this.activity = activity;
		this.items = items;
		
		// Obtain a new inflater object
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// -----------------------------------------------------------------------
	//       Override methods from BaseAdapter
	// -----------------------------------------------------------------------
	
	// Return the count of list items
	public final int getCount()
	{
		return items.size();
	}
	
	// Return a specified list item
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	// Return a specified item ID
	public final long getItemId(int position)
	{
		// The option's type, not its position, is the row ID, so two options with the same type
		// report the same ID.
		return ((OptionItem)this.items.get(position)).type;
	}
	
	// Return a specified view
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Holds the view that will be returned
		View v = convertView;
		
		// Obtain the current OptionItem
		OptionItem item = (OptionItem)this.items.get(position);
		
		// If the OptionItem is not null
		if (item != null)
		{
			// If convertView is not null
			if (convertView != null && v.getTag() != null)
			{
				// Reuse the view
				v = convertView;
			}
			// Unusable view (including holder)
			else
			{
				// Create a new view holder
				OptionViewHolder prevHolder = new OptionViewHolder(this);
				
				// Inflate new view
				v = inflater.inflate(R.layout.optionlist_row, null);
				
				// Get control references
				prevHolder.label = (TextView)v.findViewById(R.id.title);
				prevHolder.icon = (ImageView)v.findViewById(R.id.feedIcon);
				
				// Tag row
				v.setTag(prevHolder);
			}
			
			// Get the OptionViewHolder holding the row's controls
			final OptionViewHolder holder = (OptionViewHolder)v.getTag();
			
			// Set label text
			holder.label.setText(item.label);
			
			// When this flag is set, icon numbering skips one index after the first row
			if (activity.showIcons)
			{
				// Pick the icon from the row position
				switch (position)
				{
				// Positions 1 to 5 load icon_menu(position + 1), so row 1 uses icon_menu2.
				// Position 0 uses icon_menu0. Rows past 5 leave the icon unchanged, so a recycled
				// row keeps its previous icon.
				case 0:
					// Show icon
					holder.icon.setImageResource(HashUtil.getResourceId(activity, "icon_menu" + position));
					break;
				case 1:
					// Show icon
					holder.icon.setImageResource(HashUtil.getResourceId(activity, "icon_menu" + (position + 1)));
					break;
				case 2:
					// Show icon
					holder.icon.setImageResource(HashUtil.getResourceId(activity, "icon_menu" + (position + 1)));
					break;
				case 3:
					// Show icon
					holder.icon.setImageResource(HashUtil.getResourceId(activity, "icon_menu" + (position + 1)));
					break;
				case 4:
					// Show icon
					holder.icon.setImageResource(HashUtil.getResourceId(activity, "icon_menu" + (position + 1)));
					break;
				case 5:
					// Show icon
					holder.icon.setImageResource(HashUtil.getResourceId(activity, "icon_menu" + (position + 1)));
					break;
				// Others
				default:
					break;
				}
			}
			else
			{
				// Without the flag the icon name follows the position directly, so row 3 uses
				// icon_menu3.
				holder.icon.setImageResource(HashUtil.getResourceId(activity, "icon_menu" + position));
			}
			
			// Perform action based on menu item type
			switch (item.type)
			{
			// History
			case 1:
				// Listeners are installed on every bind because a recycled view may come from a
				// row of a different type.
				v.setOnClickListener(new HistoryClickListener(this));
				break;
			// Local settings
			case 2:
				v.setOnClickListener(new LocalSettingsClickListener(this));
				break;
			// Update check
			case 3:
				// Install listener
				v.setOnClickListener(new UpdateCheckClickListener(this));
				break;
			// Share
			case 4:
				// Install listener
				v.setOnClickListener(new ShareClickListener(this));
				break;
			case 5:
				// Install listener
				v.setOnClickListener(new ActivityHolder(this));
				break;
			// About
			case 6:
				v.setOnClickListener(new AboutClickListener(this));
				break;
			// Exit
			case 7:
				// Install listener
				v.setOnClickListener(new ExitClickListener(this));
				break;
			// Others
			default:
				// Types outside 1 to 7 install no click listener, so a recycled view keeps the
				// listener of the row it last showed.
				break;
			}

			// Install the touch listener and apply the list selector background
			v.setOnTouchListener(new OptionTouchListener(this, position));
			// A new touch listener is made on every bind so it carries this row's current
			// position. The list background is reset each time as well.
			this.activity.listView.setBackgroundResource(R.drawable.listselector);
		}
	
		return v;
	}
	
	
}
