/*
 * Grid adapter over a CListGridView's accumulated list items. It shows each item as a square
 * MyGridImageView sized by the view's image size and sends clicks to ImageClickListener. The list
 * is taken from the view at construction, and DataUpdateTask later reassigns items and notifies
 * this adapter when more pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.MyGridImageView;
import cn.zhui.client2951893.view.CListGridView;

import java.util.ArrayList;

public final class ImageGridAdapter2 extends BaseAdapter {

    final CListGridView view;
    private BaseActivity activity;
    /**
     * Package-visible so that DataUpdateTask can put the accumulated list back in place before
     * notifying.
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

    ImageGridAdapter2(CListGridView view, BaseActivity activity) {
    	this.view = view;
        this.items = CListGridView.getListItems(view);
        this.activity = activity;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MyGridImageView imageView;
        // New views are built only for non-null items. For a null item with no view to reuse, null
        // is returned.
        if (convertView == null) {
            ListItem item = (ListItem) this.items.get(position);
            imageView = null;
            if (item == null)
                return imageView;

            imageView = new MyGridImageView(this.activity, true);
            // The cell is square, with its side taken from getImageSize; for example, 120 gives a
            // 120 by 120 cell.
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(view), CListGridView.getImageSize(view)));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (MyGridImageView) convertView;
        }
        ListItem item = (ListItem) this.items.get(position);

        // The item's imageUrl is resolved by ApiClient.getImageUrl for the current image size
        // before it is passed to the activity's image loader.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, CListGridView.getImageSize(view)), imageView, this.activity.defaultImage, CListGridView.getImageSize(view), 0, null, 0);

        imageView.setClickable(true);
        // A new listener is set on every bind, so a reused view always clicks through to the item
        // at its current position.
        imageView.setOnClickListener(new ImageClickListener(this, item));
        return imageView;
    }
}
