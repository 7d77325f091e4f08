/*
 * Feeds a grid of MediaEntry items, sizing each cell from the page width split across the
 * configured columns and a height ratio code. getView inflates a cell once and keeps its views in
 * an ImageTextHolder tag for reuse, picks an image URL from the entry or its linked target, loads
 * it through the page's image loader with the page's placeholder, and shows or hides the title by
 * mode and config.hideTitle.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter
{
	private LayoutConfig config;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	private int itemHeight;
	private int itemWidth;
	private ModulePageLayout pageLayout;
	private int mode = 0;

	public ImageGridAdapter(ModulePageLayout layout, Context context, ArrayList items, int mode, LayoutConfig config)
	{
		super();
		pageLayout = layout;
		this.items = items;
		this.context = context;
		this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.config = config;
		// Zero or fewer columns fall back to one full-width cell; otherwise integer division drops
		// the remainder, e.g. 720 / 3 = 240 and 720 / 7 = 102.
		if (config.columns > 0)
			this.itemWidth = (ModulePageLayout.pageWidth(layout) / config.columns);
		else
			this.itemWidth = ModulePageLayout.pageWidth(layout);
		// item height from the configured aspect ratio
		switch (config.ratio)
		{
		// Height is width times a fixed fraction with integer division: 0 and 5 give 1000/1618
		// (320 → 197), 2 and unknown codes 3/4 (320 → 240), 4 gives 9/16 (320 → 180), 6 and 7 give
		// a sixth and a third.
		case 0:
		case 5:
			this.itemHeight = (1000 * this.itemWidth / 1618);
			break;
		case 1:
			this.itemHeight = this.itemWidth;
			break;
		case 2:
			this.itemHeight = (3 * this.itemWidth / 4);
			break;
		case 3:
			this.itemHeight = (this.itemWidth / 2);
			break;
		case 4:
			this.itemHeight = (9 * this.itemWidth / 16);
			break;
		case 6:
			this.itemHeight = (this.itemWidth / 6);
			break;
		case 7:
			this.itemHeight = (this.itemWidth / 3);
			break;
		default:
			this.itemHeight = (3 * this.itemWidth / 4);
			break;
		}
		this.mode = mode;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		// Ids are positions, so they change when items move.
		return position;
	}

	public final int getItemWidth()
	{
		return this.itemWidth;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageTextHolder imageTextHolder;
		MediaEntry mediaEntry = (MediaEntry)this.items.get(position);
		if (convertView == null)
		{
			imageTextHolder = new ImageTextHolder(this, (byte) 0);
			convertView = this.inflater.inflate(R.layout.module_image_grid_item, null);
			imageTextHolder.imageView = ((ImageView) convertView.findViewById(R.id.image));
			imageTextHolder.imageView.getLayoutParams().width = this.itemWidth;
			imageTextHolder.imageView.getLayoutParams().height = this.itemHeight;
			imageTextHolder.textView = ((TextView) convertView.findViewById(R.id.text));
			// Title layout is set only when a cell is inflated; mode is fixed per adapter, so
			// recycled cells already carry it.
			switch(mode)
			{
			case 0:
			case 1:
			case 3:
			{
				if(!config.hideTitle)
				{
					imageTextHolder.textView.setVisibility(View.VISIBLE);
					imageTextHolder.textView.getLayoutParams().width = this.itemWidth;
				}
				else
				{
					imageTextHolder.textView.setVisibility(View.GONE);
				}
				break;
			}
			case 2:
			{
				imageTextHolder.textView.setVisibility(View.GONE);
				break;
			}
			default:
			{
				break;
			}
			}
			
			convertView.setTag(imageTextHolder);
		}
		else
			imageTextHolder = (ImageTextHolder)convertView.getTag();
		String url = "";
		// For a type-2 link with a target and no image of its own, the cover URL is used when a
		// cover exists and the target's imageUrl only when it doesn't; an empty candidate leaves
		// url empty.
		if(mediaEntry.link.type == 2 && mediaEntry.link.target != null && mediaEntry.imageUrl.equals(""))
		{
			if(mediaEntry.link.target.cover != null)
			{
				if(!mediaEntry.link.target.cover.url.equals(""))
				{
					url = mediaEntry.link.target.cover.url;
				}
			}
			else
			{
				if(!mediaEntry.link.target.imageUrl.equals(""))
				{
					url = mediaEntry.link.target.imageUrl;
				}
			}
		}
		else
			url = mediaEntry.imageUrl;
		// No load is started when url is empty; the cell width and height go both to
		// ApiClient.getImageUrl and to the loader.
		if(!url.equals(""))
			ModulePageLayout.imageLoader(this.pageLayout).loadImage(this.context, ApiClient.getImageUrl(this.context, url, this.itemWidth, this.itemHeight), imageTextHolder.imageView, ModulePageLayout.placeholder(this.pageLayout), this.itemWidth, this.itemHeight, null, 0);
		// Text is filled only for modes 1 and below; an empty title hides the view, and a
		// non-empty one is read as HTML.
		if(mode <= 1 && !config.hideTitle)
		{
			if(!mediaEntry.title.equals(""))
			{
				imageTextHolder.textView.setVisibility(View.VISIBLE);
				imageTextHolder.textView.setText(Html.fromHtml(mediaEntry.title));
			}
			else
				imageTextHolder.textView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
