package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.ImageViewerActivity;
import cn.zhui.client2951893.R;

import java.util.ArrayList;

/**
 * Adapter for the image viewer's action list. A recycled view is reused only when its tag is an
 * ImageViewHolder, so a view tagged by other code is never cast. Only action types 100 and 105 get
 * an icon, label and click handler.
 */
public final class ImageListAdapter extends BaseAdapter
{
	// -----------------------------------------------------------------------
	//       Class fields
	// -----------------------------------------------------------------------

	final ImageViewerActivity activity; // Parent activity (activity object)
	Context context;  // A general Context object
	private ArrayList items;  // A list of action items

	private LayoutInflater inflater;  // A layout inflater for obtaining views

	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------

	public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items)
	{
		super();

		// Initialize fields
		this.activity = activity;
		this.context = context;
		this.items = items;
		
		// Obtain a new inflater object
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// -----------------------------------------------------------------------
	//       Override methods from BaseAdapter
	// -----------------------------------------------------------------------

	// Get the count of list items
	public final int getCount()
	{
		return this.items.size();
	}
	
	// Get a specified list item
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}
	
	// Get a specified list item ID
	public final long getItemId(int position)
	{
		// Position doubles as the ID, so IDs stay stable only while the list order does not
		// change.
		return position;
	}
	
	// Get a specified item view
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Reference to the view that is returned
		View v = convertView;
		// Reserves reference to view information
		ImageViewHolder holder;
		
		// Use the hold view
		if
		(
			convertView == null
				||
			convertView.getTag() == null
				||
			convertView.getTag() instanceof ImageViewHolder == false
		)
		// Unusable view
		{
			// New view holder
			holder = new ImageViewHolder(this);
			
			// Inflate the view
			v = this.inflater.inflate(R.layout.actionlist_row, null);
			
			// Get references to controls in the view
			holder.imageView = (ImageView)v.findViewById(R.id.action_icon);
			holder.label = (TextView)v.findViewById(R.id.feedlabel);
			
			// Tag the view
			v.setTag(holder);
		}
		// Usable view
		else
		{
			// Get the information holder
			holder = (ImageViewHolder)convertView.getTag();
		}

		// Obtain the action type of this row
		int actionType = ((ActionItem)this.items.get(position)).actionType;
		
		// Set information to the view based on item type
		switch (actionType)
		{
		// Return to the main page
		case 100:
			// Set image
			holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.ic_menu_home));
			// Set label text
			holder.label.setText(this.activity.getResources().getString(R.string.backtomain));
			// Set onClick() action
			v.setOnClickListener(new OpenMainClickListener(this));
			break;
		// Start task
		case 105:
			// Set image
			holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.ic_action_menu_2));
			// Set label text
			holder.label.setText(this.activity.getResources().getString(R.string.starttask));
			// Set onClick() action
			v.setOnClickListener(new StartTaskClickListener(this));
			break;
		// Other types leave the holder's image, label and any earlier click listener untouched, so
		// a recycled row shows its previous content.
		default:
			break;
		}
		
		return v;
	}
}
