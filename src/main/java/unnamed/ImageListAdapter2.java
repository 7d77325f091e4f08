/*
 * Adapter for a list of product image URLs on a detail page: each row is a picture as wide as the
 * screen and 739/1000 as tall, and the activity's image loader fetches a URL sized to that box.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopDetailPageView;

import java.util.List;

public final class ImageListAdapter2 extends BaseAdapter {	
	private LayoutInflater inflater;
	private WeShopDetailPageView detailView;
	
	/**
	 * Raw list; each element is cast to String in getView.
	 */
	private List urls;
	
	public ImageListAdapter2(WeShopDetailPageView detailView, List urls) {
		this.detailView = detailView;
		this.urls = urls;
		inflater = LayoutInflater.from(WeShopDetailPageView.getBaseActivity(detailView));		
	}
	

	public final int getCount() {
		return urls.size();
	}

	public final Object getItem(int position) {
		return urls.get(position);
	}

	public final long getItemId(int pos) {
		return pos;
	}

	public final View getView(int pos, View convertView, ViewGroup par) {
		ImageView photo;
		// The ImageView itself is stored as the row's tag, so recycled rows skip inflation and
		// lookup.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wsproduct_image, null);
			photo = (ImageView)convertView.findViewById(R.id.wsProdImage);
			photo.getLayoutParams().width = WeShopDetailPageView.getBaseActivity(detailView).screenWidth;
			// Integer maths: a 1080 px wide screen gives 1080 * 739 / 1000 = 798 px.
			photo.getLayoutParams().height = WeShopDetailPageView.getBaseActivity(detailView).screenWidth * 739 / 1000;
			photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(photo);
		} else {
			photo = (ImageView)convertView.getTag();
		}
		// The same width and height go into both the URL request and the loader call, with the
		// activity's default image shown meanwhile.
		WeShopDetailPageView.getBaseActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getBaseActivity(detailView), ApiClient.getImageUrl(
				WeShopDetailPageView.getBaseActivity(detailView), (String)urls.get(pos), WeShopDetailPageView.getBaseActivity(detailView).screenWidth, WeShopDetailPageView.getBaseActivity(detailView).screenWidth * 739 / 1000), photo, 
				WeShopDetailPageView.getBaseActivity(detailView).defaultImage, WeShopDetailPageView.getBaseActivity(detailView).screenWidth, WeShopDetailPageView.getBaseActivity(detailView).screenWidth * 739 / 1000, null, 0);
		
		return convertView;
	}

}
