/*
 * Lists products two per row in the personal center, where each item is an ItemPair. Each row has
 * a left and a right cell with square images sized to half the screen width less 15 dp. Tapping a
 * cell opens that product's action and marks the view for reload on return.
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
import cn.zhui.client2951893.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class ProductGridAdapter extends BaseAdapter {
	final WeShopPersonalCenterView view;
	/**
	 * Each element must be an ItemPair, as getView casts it; the constructor replaces this initial
	 * list.
	 */
	ArrayList items = new ArrayList();
	BaseActivity activity;
	private LayoutInflater inflater;
	
	@SuppressWarnings("unchecked")
	public ProductGridAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items)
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
		
		ProductInfo leftItem = ((ItemPair) this.items.get(position)).leftItem;
		ProductInfo rightItem = ((ItemPair) this.items.get(position)).rightItem;
		GridViewHolder viewHolder;
		
		// A new row inflates the layout once and stores its holder in the tag. A recycled row
		// reuses that holder, so findViewById runs only for new rows.
		if(null == convertView){
			viewHolder = new GridViewHolder(this.view);
			convertView = this.inflater.inflate(R.layout.product_item_layout, null);
			viewHolder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_layout);
			viewHolder.leftImage = (ImageView) convertView.findViewById(R.id.left_image);
			viewHolder.leftTitle = (TextView) convertView.findViewById(R.id.left_title);
			viewHolder.leftPrice = (TextView) convertView.findViewById(R.id.left_price);
			viewHolder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_layout);
			viewHolder.rightImage = (ImageView) convertView.findViewById(R.id.right_image);
			viewHolder.rightTitle = (TextView) convertView.findViewById(R.id.right_title);
			viewHolder.rightPrice = (TextView) convertView.findViewById(R.id.right_price);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (GridViewHolder) convertView.getTag();
		}
		
		// Each shown product needs at least one entry in pics and a non-null price, since the
		// first picture and price.format() are used.
		if(leftItem != null){
			//设置左边产品项
			LinearLayout.LayoutParams leftParam = (LinearLayout.LayoutParams)viewHolder.leftImage.getLayoutParams();
			// Image height equals the cell width: the screen width minus 15 dp, halved. For a 1080
			// px screen where 15 dp is 45 px, (1080 - 45) / 2 = 517. The same size is requested
			// for the image URL and from the loader.
			leftParam.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtils.dipToPx(this.activity, 15)) / 2;
			viewHolder.leftImage.setLayoutParams(leftParam);
			//大图路径
			String largePicPath = ApiClient.getImageUrl(this.activity, (String) leftItem.pics.get(0), 
					(WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtils.dipToPx(this.activity, 15)) / 2);
			//下载大图
			this.activity.imageLoader.loadImage(activity, largePicPath, viewHolder.leftImage, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtils.dipToPx(this.activity, 15)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtils.dipToPx(this.activity, 15)) / 2, null, 0);
			
			//标题
			viewHolder.leftTitle.setText(leftItem.title);
			//价格
			viewHolder.leftPrice.setText(leftItem.price.format());
			// A new listener is attached on every bind, so a recycled row opens the product it now
			// shows.
			viewHolder.leftLayout.setOnClickListener(new GridItemClickListener2(this, leftItem));
			
			// INVISIBLE, unlike GONE, keeps the right cell's space in the layout, so the left cell
			// stays where it is.
			if(rightItem == null){
				viewHolder.rightLayout.setVisibility(View.INVISIBLE);
			} else {
				// Setting VISIBLE again is needed because a recycled row may have had its right
				// cell hidden.
				viewHolder.rightLayout.setVisibility(View.VISIBLE);
				//设置右边产品项
				LinearLayout.LayoutParams rightParam = (LinearLayout.LayoutParams)viewHolder.rightImage.getLayoutParams();
				// The right image uses the same square size as the left one.
				rightParam.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtils.dipToPx(this.activity, 15)) / 2;
				viewHolder.rightImage.setLayoutParams(rightParam);
				//大图路径
				String largePicPath2 = ApiClient.getImageUrl(this.activity, (String) rightItem.pics.get(0), 
						(WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtils.dipToPx(this.activity, 15)) / 2);
				//下载大图
				this.activity.imageLoader.loadImage(activity, largePicPath2, viewHolder.rightImage, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtils.dipToPx(this.activity, 15)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtils.dipToPx(this.activity, 15)) / 2, null, 0);
				//标题
				viewHolder.rightTitle.setText(rightItem.title);
				//价格
				viewHolder.rightPrice.setText(rightItem.price.format());
				viewHolder.rightLayout.setOnClickListener(new GridSecondItemClickListener(this, rightItem));
			}
			result = convertView;
		}
		
		return result;
	}
}
