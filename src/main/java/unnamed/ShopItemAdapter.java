/*
 * Shows the personal center's dynamic items. Type 3 items use banner_product_item with an
 * ItemViewHolder5, and type 4 items use shop_list_item with an ExpandedItemViewHolder. Any other
 * type returns the given convertView untouched. Texts and images are set only when the item
 * supplies them. Taps open the item's image-block or footer action and mark the view for reload on
 * return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.LayoutImageView;
import cn.zhui.client2951893.component.RoundImageView;
import cn.zhui.client2951893.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class ShopItemAdapter extends BaseAdapter {
	final WeShopPersonalCenterView view;
	/**
	 * Each element must be a DynamicItem, as getView casts it; the constructor replaces this
	 * initial list.
	 */
	ArrayList items = new ArrayList();
	BaseActivity activity;
	private LayoutInflater inflater;
	
	@SuppressWarnings("unchecked")
	public ShopItemAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items)
	{
		this.view = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}
	
	public final int getCount(){
		return this.items.size();
	}

	public final Object getItem(int position){
		return this.items.get(position);
	}

	public final long getItemId(int position){
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup container){
		View result = null;
		// Items are read by position and cast to DynamicItem; a null entry skips binding.
		DynamicItem item = (DynamicItem) this.items.get(position);
		if(null != item){
			ExpandedItemViewHolder viewHolder;
			switch(item.type)
			{
				case 3:
				{
					ItemViewHolder5 viewHolder5;
					// Views are inflated once and their holder is kept in the tag, so findViewById
					// runs only for new rows and for rows of the other type.
					if(convertView == null || !(convertView.getTag() instanceof ItemViewHolder5))
					{
						viewHolder5 = new ItemViewHolder5(this.view);
						convertView = this.inflater.inflate(R.layout.banner_product_item, null);
						// Both layouts use the ids image and text1 to text4, and each holder maps
						// them the same way to avatar, name, title, subtitle and price.
						viewHolder5.avatar = (RoundImageView) convertView.findViewById(R.id.image);
						viewHolder5.nameView = (TextView) convertView.findViewById(R.id.text1);
						viewHolder5.titleView = (TextView) convertView.findViewById(R.id.text2);
						viewHolder5.subtitleView = (TextView) convertView.findViewById(R.id.text3);
						viewHolder5.priceView = (TextView) convertView.findViewById(R.id.text4);
						viewHolder5.divider = convertView.findViewById(R.id.line);
						viewHolder5.moreLayout = (LinearLayout) convertView.findViewById(R.id.layout4);
						viewHolder5.picLayout = (LinearLayout) convertView.findViewById(R.id.layout2);
						viewHolder5.picImage = (ImageView) convertView.findViewById(R.id.newimage);
						convertView.setTag(viewHolder5);
					}
					else
					{
						viewHolder5 = (ItemViewHolder5) convertView.getTag();
					}
					
					// Divider, name and the more-layout are hidden on every type-3 row.
					viewHolder5.divider.setVisibility(View.GONE);
					viewHolder5.nameView.setVisibility(View.GONE);
					viewHolder5.moreLayout.setVisibility(View.GONE);
					
					//头像图片
					if(null != item.author.avatarUrl && !item.author.avatarUrl.equals("")){
						// The avatar is requested and drawn at 50 dp square, and a null or empty
						// URL skips the load.
						activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.author.avatarUrl, DensityUtils.dipToPx(activity, 50)), viewHolder5.avatar, DensityUtils.dipToPx(activity, 50), DensityUtils.dipToPx(activity, 50), null, 0);
					}
					//标题
					if(null != item.author.name && !item.author.name.equals("")){
						viewHolder5.titleView.setText(item.author.name);
					}
					//副标题
					if(null != item.subtitle && !item.subtitle.equals("")){
						viewHolder5.subtitleView.setText(item.subtitle);
					}
					//图片
					if(null != item.imageBlock.pics && !item.imageBlock.pics.isEmpty()){
						// Only the first picture of the image block is loaded, sized to the
						// picture layout's current width and height.
						activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) item.imageBlock.pics.get(0), viewHolder5.picLayout.getWidth()), viewHolder5.picImage, viewHolder5.picLayout.getWidth(), viewHolder5.picLayout.getHeight(), null, 0);
					}
					//文字
					if(null != item.imageBlock.text && !item.imageBlock.text.equals("")){
						viewHolder5.priceView.setText(item.imageBlock.text);
					}
					// A new listener is attached on each bind, so a tap opens the image-block
					// action of the item now shown.
					viewHolder5.picImage.setOnClickListener(new ItemClickListener3(this, item));
					break;
				}
				case 4:
					{
						// A recycled type-3 row fails this tag check, so a fresh shop_list_item is
						// inflated.
						if(convertView == null || !(convertView.getTag() instanceof ExpandedItemViewHolder))
						{
							viewHolder = new ExpandedItemViewHolder(this.view);
							convertView = this.inflater.inflate(R.layout.shop_list_item, null);
							viewHolder.avatar = (RoundImageView) convertView.findViewById(R.id.image);
							viewHolder.nameView = (TextView) convertView.findViewById(R.id.text1);
							viewHolder.titleView = (TextView) convertView.findViewById(R.id.text2);
							viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.text3);
							viewHolder.priceView = (TextView) convertView.findViewById(R.id.text4);
							viewHolder.divider = convertView.findViewById(R.id.line);
							viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout3);
							convertView.findViewById(R.id.layout2);
							viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.icon);
							viewHolder.picsView = (LayoutImageView) convertView.findViewById(R.id.pics);
							convertView.setTag(viewHolder);
						}
						else
						{
							viewHolder = (ExpandedItemViewHolder) convertView.getTag();
						}
						
						// Only the divider and name are hidden here; the footer layout stays
						// visible for type-4 rows.
						viewHolder.divider.setVisibility(View.GONE);
						viewHolder.nameView.setVisibility(View.GONE);
						//头像图片
						if(null != item.author.avatarUrl && !item.author.avatarUrl.equals("")){
							activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.author.avatarUrl, DensityUtils.dipToPx(activity, 50)), viewHolder.avatar, DensityUtils.dipToPx(activity, 50), DensityUtils.dipToPx(activity, 50), null, 0);
						}
						//标题
						if(null != item.author.name && !item.author.name.equals("")){
							viewHolder.titleView.setText(item.author.name);
						}
						//副标题
						if(null != item.subtitle && !item.subtitle.equals("")){
							viewHolder.subtitleView.setText(item.subtitle);
						}
						//文字
						viewHolder.priceView.setText(item.footer.text);
						//图标
						if(item.footer.showIcon){
							// The icon is set to shown or hidden on every bind, so a recycled row
							// never keeps the previous item's state.
							viewHolder.iconImage.setVisibility(View.VISIBLE);
						} else {
							viewHolder.iconImage.setVisibility(View.GONE);
						}
						//点击底部事件
						viewHolder.layout.setOnClickListener(new ItemFooterClickListener(this, item));
						//图片列表
						if(item.footer.pics != null)
						{
							// Each footer picture URL is wrapped in a new ImageItem, and the whole
							// list is passed to the LayoutImageView. A null list hides that view,
							// while an empty list still sets it visible.
							viewHolder.picsView.setVisibility(View.VISIBLE);
							List images = new ArrayList();
							for(int j = 0; j < item.footer.pics.size(); j++){
								ImageItem itm = new ImageItem();
								itm.url = (String) item.footer.pics.get(j);
								images.add(itm);
							}
							viewHolder.picsView.setImageResource(activity, images);
						}
						else{
							viewHolder.picsView.setVisibility(View.GONE);
						}
						break;
					}
				default:
					break;
			}
			result = convertView;
		}
		return result;
	}
}
