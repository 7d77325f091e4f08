/*
 * Feeds a gallery with one image view per picture path. Rows are reused through the view tag, and
 * each image is sized to the activity's width and height. The activity's image loader then fetches
 * the URL built for those sizes into the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2951893.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter
{
	private AlbumActivity activity;
	private Context context;
	private ImageView imageView;
	private String[] paths;
	private LayoutInflater inflater;

	public AlbumAdapter(AlbumActivity activity, Context context, String[] paths)
	{
		super();
		
		this.activity = activity;
		this.context = context;
		this.paths = paths;

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() 
	{
		return paths.length;
	}

	public final Object getItem(int position) 
	{
		return paths;
	}

	public final long getItemId(int position) 
	{
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) 
	{
		// An empty path loads nothing and returns convertView as given, or an empty row.
		if(!paths[position].equals(""))
		{
			// A row inflated for an empty path at the return below has no tag, so it is inflated
			// again here instead of being read.
			if(convertView == null || convertView.getTag() == null)
			{
				convertView = inflater.inflate(R.layout.adapter_album_item, null);
				this.imageView = (ImageView) convertView.findViewById(R.id.image);
				// The tag holds the image view, so a reused row skips findViewById.
				convertView.setTag(imageView);
			}
			else
				this.imageView = (ImageView) convertView.getTag();
			
			// The layout params are changed in place on every call, so a reused row also takes the
			// activity's current size.
			this.imageView.getLayoutParams().width = this.activity.imageWidth;
			this.imageView.getLayoutParams().height = this.activity.imageHeight;

			this.activity.imageLoader.loadImage(context,
					ApiClient.getImageUrl(this.context, paths[position], this.activity.imageWidth, this.activity.imageHeight), 
					this.imageView, this.activity.defaultImage, 
					this.activity.imageWidth, this.activity.imageHeight,
					null, 0);
		}
		
		// A non-empty path has always set convertView above. Only an empty path with no
		// convertView inflates a fresh, untagged row.
		return convertView != null ? convertView : inflater.inflate(R.layout.adapter_album_item, null);
	}
}
