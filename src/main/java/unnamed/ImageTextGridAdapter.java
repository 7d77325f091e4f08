/*
 * Grid adapter over a CListGridImgTxtView's list items. It draws each item as a MyGridImageView
 * and sends clicks to ImageTextClickListener. It mirrors ImageGridAdapter2, except that each cell
 * is 30 px taller than it is wide, so an image size of 120 gives a 120 by 150 cell.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.MyGridImageView;
import cn.zhui.client2951893.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageTextGridAdapter extends BaseAdapter {

    final CListGridImgTxtView view;
    private BaseActivity activity;
    /**
     * Package-visible; holds the list taken from the view's list items at construction.
     */
    ArrayList items;

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
    	return this.items.get(position);

    }

    public final long getItemId(int position) {
        return position;
    }

    ImageTextGridAdapter(CListGridImgTxtView view, BaseActivity activity) {
    	this.view = view;
        this.items = CListGridImgTxtView.getListItems(view);
        this.activity = activity;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MyGridImageView imageView;
        if (convertView == null) {
            ListItem item = (ListItem) this.items.get(position);
            imageView = null;
            // For a null item with no view to reuse, null is returned instead of an empty cell.
            if (item == null)
                return imageView;

            imageView = new MyGridImageView(this.activity, true);
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getImageSize(view), CListGridImgTxtView.getImageSize(view) + 30));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (MyGridImageView) convertView;
        }
        ListItem item = (ListItem) this.items.get(position);

        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, CListGridImgTxtView.getImageSize(view)), imageView, this.activity.defaultImage, CListGridImgTxtView.getImageSize(view), 0, null, 0);

        imageView.setClickable(true);
        // Replaced on every bind, so a reused cell clicks through to its current item.
        imageView.setOnClickListener(new ImageTextClickListener(this, item));
        return imageView;
    }
}
