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

/**
 * List adapter for rows with an optional square-sized image, a title and a subtitle.
 */
public final class TextImageAdapter extends BaseAdapter
{
	private LayoutConfig config;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	private int imageSize;
	private ModulePageLayout pageLayout;

	public TextImageAdapter(ModulePageLayout pageLayout, Context paramContext, ArrayList paramArrayList, LayoutConfig paramLayoutConfig)
	{
		super();
		this.pageLayout = pageLayout;
		this.context = paramContext;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
		this.config = paramLayoutConfig;
		// iconSize 1, 2 and 3 give 32, 64 and 96 dp. Any other value also gives 96 dp.
		switch (paramLayoutConfig.iconSize)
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

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ItemViewHolder itemViewHolder;
		MediaEntry localMediaEntry = (MediaEntry)this.items.get(paramInt);
		// The holder comes from the tag, so a recycled view without a tag is replaced by a fresh
		// inflation.
		if ((paramView != null) && (paramView.getTag() != null))
		{
			itemViewHolder = (ItemViewHolder)paramView.getTag();
		}
		else
		{
			itemViewHolder = new ItemViewHolder(this);
			paramView = this.inflater.inflate(R.layout.list_row, null);
			itemViewHolder.title = ((TextView)paramView.findViewById(R.id.text));
			itemViewHolder.subtitle = ((TextView)paramView.findViewById(R.id.subtext));
			itemViewHolder.image = ((ImageView)paramView.findViewById(R.id.row_image));
			paramView.setTag(itemViewHolder);
		}
		// Empty imageUrl hides the image (GONE). Otherwise the image is loaded at width imageSize,
		// with 0 passed as the height.
		if (!localMediaEntry.imageUrl.equals(""))
		{
			itemViewHolder.image.setVisibility(0);
			ModulePageLayout.imageLoader(this.pageLayout).loadImage(this.context, ApiClient.getImageUrl(this.context, localMediaEntry.imageUrl, this.imageSize), itemViewHolder.image, ModulePageLayout.placeholder(this.pageLayout), this.imageSize, 0, null, 0);
		}
		else
			itemViewHolder.image.setVisibility(8);
		// Title and subtitle are hidden when null or empty. Their colors are reapplied from config
		// on every bind.
		if ((localMediaEntry.title != null) && (!localMediaEntry.title.equals("")))
		{
			itemViewHolder.title.setVisibility(0);
			itemViewHolder.title.setText(localMediaEntry.title);
			itemViewHolder.title.setTextColor(this.config.titleColor);
		}
		else
			itemViewHolder.title.setVisibility(8);
		if ((localMediaEntry.subtitle != null) && (!localMediaEntry.subtitle.equals("")))
		{
			itemViewHolder.subtitle.setVisibility(0);
			itemViewHolder.subtitle.setText(localMediaEntry.subtitle);
			itemViewHolder.subtitle.setTextColor(this.config.subtitleColor);
		}
		else
			itemViewHolder.subtitle.setVisibility(8);
		return paramView;
	}
}
