/*
 * Feeds list rows built from MediaEntry items, each with an optional image, title and subtitle.
 * The icon size is fixed once from config.iconSize; getView reuses a tagged row or inflates
 * list_row, then sets each part's visibility per entry so a recycled row keeps nothing from its
 * previous entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextImageAdapter extends BaseAdapter
{
	private LayoutConfig config;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	private int imageSize;
	private ModulePageLayout pageLayout;

	public TextImageAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, LayoutConfig config)
	{
		super();
		this.pageLayout = pageLayout;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.config = config;
		// Codes 1 and 2 give 32 and 64 dp; 3 and every other code give 96 dp, converted to pixels
		// by DensityUtils.
		switch (config.iconSize)
		{
		case 1:
			this.imageSize = DensityUtils.dipToPx(this.context, 32.0F);
			break;
		case 2:
			this.imageSize = DensityUtils.dipToPx(this.context, 64.0F);
			break;
		case 3:
			this.imageSize = DensityUtils.dipToPx(this.context, 96.0F);
			break;
		default:
			this.imageSize = DensityUtils.dipToPx(this.context, 96.0F);
			break;
		}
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
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ItemViewHolder itemViewHolder;
		MediaEntry mediaEntry = (MediaEntry)this.items.get(position);
		// A row without a tag is rebuilt rather than cast, so only rows carrying a holder are
		// reused.
		if ((convertView != null) && (convertView.getTag() != null))
		{
			itemViewHolder = (ItemViewHolder)convertView.getTag();
		}
		else
		{
			itemViewHolder = new ItemViewHolder(this);
			convertView = this.inflater.inflate(R.layout.list_row, null);
			itemViewHolder.title = ((TextView)convertView.findViewById(R.id.text));
			itemViewHolder.subtitle = ((TextView)convertView.findViewById(R.id.subtext));
			itemViewHolder.image = ((ImageView)convertView.findViewById(R.id.row_image));
			convertView.setTag(itemViewHolder);
		}
		// imageUrl must be non-null here; only the icon size goes to getImageUrl, and the loader
		// gets 0 where ImageGridAdapter passes its cell height.
		if (!mediaEntry.imageUrl.equals(""))
		{
			itemViewHolder.image.setVisibility(View.VISIBLE);
			ModulePageLayout.imageLoader(this.pageLayout).loadImage(this.context, ApiClient.getImageUrl(this.context, mediaEntry.imageUrl, this.imageSize), itemViewHolder.image, ModulePageLayout.placeholder(this.pageLayout), this.imageSize, 0, null, 0);
		}
		else
			itemViewHolder.image.setVisibility(View.GONE);
		// Title and subtitle are hidden when null or empty and take their colours from config when
		// shown.
		if ((mediaEntry.title != null) && (!mediaEntry.title.equals("")))
		{
			itemViewHolder.title.setVisibility(View.VISIBLE);
			itemViewHolder.title.setText(mediaEntry.title);
			itemViewHolder.title.setTextColor(this.config.titleColor);
		}
		else
			itemViewHolder.title.setVisibility(View.GONE);
		if ((mediaEntry.subtitle != null) && (!mediaEntry.subtitle.equals("")))
		{
			itemViewHolder.subtitle.setVisibility(View.VISIBLE);
			itemViewHolder.subtitle.setText(mediaEntry.subtitle);
			itemViewHolder.subtitle.setTextColor(this.config.subtitleColor);
		}
		else
			itemViewHolder.subtitle.setVisibility(View.GONE);
		return convertView;
	}
}
