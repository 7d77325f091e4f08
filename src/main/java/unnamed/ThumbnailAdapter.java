/*
 * Shows avatar thumbnails for a list of FavoriteItem entries on the detail page, each a square one
 * eighth of the screen width that opens that user's home page when tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2951893.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {

	/**
	 * Package-private so ThumbnailClickListener can reach the activity.
	 */
	final WeShopDetailPageView detailView;
	private ArrayList thumbs;
	
	public ThumbnailAdapter(WeShopDetailPageView detailView, ArrayList thumbs) {
		this.detailView = detailView;
		this.thumbs = thumbs;
	}

	public final int getCount() {
		return thumbs.size();
	}

	public final Object getItem(int position) {
		return thumbs.get(position);
	}

	public final long getItemId(int pos) {
		return pos;
	}

	public final View getView(int pos, View convertView, ViewGroup parent) {
		FavoriteItem item = (FavoriteItem) thumbs.get(pos);
		if (item != null) {
			// A new ImageView is built on every call; convertView is not reused.
			ImageView photo = new ImageView(WeShopDetailPageView.getBaseActivity(detailView));
			// A 1080 px screen gives 135 by 135 px, and the loader is asked for the same size.
			photo.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getBaseActivity(detailView).screenWidth/8, WeShopDetailPageView.getBaseActivity(detailView).screenWidth/8));
			WeShopDetailPageView.getBaseActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getBaseActivity(detailView), 
					item.avatarUrl, photo, WeShopDetailPageView.getBaseActivity(detailView).screenWidth/8, WeShopDetailPageView.getBaseActivity(detailView).screenWidth/8, null, 0);
			photo.setOnClickListener(new ThumbnailClickListener(this, item));
			convertView = photo;
		}
		return convertView;
	}

}
