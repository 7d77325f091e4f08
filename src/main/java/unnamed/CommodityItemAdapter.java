/*
 * Binds the commodity page's image-text items into rows inflated from R.layout.img_txt_view, each
 * showing a picture sized to 96 dp and a caption. Rows are reused through an ItemViewHolder2 kept
 * in the view's tag, and every bind attaches a fresh CommodityItemClickListener for its item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CommodityDetailPageView;

import java.util.ArrayList;

/**
 * 商品组件Adapter
 */
public final class CommodityItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Read once in the constructor; getView casts each element to ImageTextItem.
	 */
	private ArrayList items;
	BaseActivity activity;

	public CommodityItemAdapter(CommodityDetailPageView pageView,
			BaseActivity activity) {
		this.activity = activity;
		this.inflater = 
			(LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = CommodityDetailPageView.getImageTextItems(pageView);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// Every row reports id 0, so ids can't tell rows apart.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		
		ImageTextItem item = 
			(ImageTextItem) this.items.get(position);
		
		if (item != null) {
			ItemViewHolder2 holder = null;
			// A recycled view without a holder tag is treated like no view and inflated afresh.
			if (convertView == null
					|| convertView.getTag() == null) {
				holder = new ItemViewHolder2(this, (byte) 0);
				convertView = this.inflater.inflate(R.layout.img_txt_view, null);

				holder.image = (ImageView) convertView
						.findViewById(R.id.image);
				holder.text = (TextView) convertView
						.findViewById(R.id.text);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder2) convertView.getTag();
			}

			// An empty imageUrl clears the recycled row's picture; a null one would throw here.
			if (!item.imageUrl.equals("")) {
				// The same pixel size is passed as width and height both to the URL builder and to
				// the loader, giving square images.
				int size = DensityUtils.dipToPx(this.activity, 96);
				
				// 加载图片
				this.activity.imageLoader.loadImage(this.activity, 
						ApiClient.getImageUrl(this.activity, 
								item.imageUrl, size, size), 
								holder.image, 
								this.activity.defaultImage, 
								size, size, null, 0);
			} else {
				holder.image.setImageDrawable(null);
			}

			if (!item.text.equals("")) {
				holder.text.setText(item.text);
			} else {
				holder.text.setText("");
			}
			
			// A new listener is set on each bind so a recycled row acts on its current item, not
			// the one it showed before.
			convertView.setOnClickListener(new CommodityItemClickListener(this, item));
		}

		// If the item is null, the given convertView comes back unchanged, and it may be null.
		return convertView;
	}
}
