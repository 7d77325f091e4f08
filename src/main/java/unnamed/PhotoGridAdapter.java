/*
 * Grid adapter over a CListGridView's accumulated map items. It draws each item as a square
 * MyGridImageView of the view's image size and sends clicks to PhotoClickListener. DataUpdateTask
 * builds a new adapter for page 1, and for later pages it replaces items and calls
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.MyGridImageView;
import cn.zhui.client2951893.view.CListGridView;

import java.util.ArrayList;

public final class PhotoGridAdapter extends BaseAdapter {

	private CListGridView view;
    /**
     * Package-visible so that DataUpdateTask can assign the accumulated map items before
     * notifying.
     */
    ArrayList items;

    BaseActivity activity;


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

    PhotoGridAdapter(CListGridView gridView, BaseActivity activity)
    {
    	this.view = gridView;
        this.items = CListGridView.getMapItems(gridView);
      this.activity = activity;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
      MapItem item = (MapItem)this.items.get(position);
      MyGridImageView imageView;
      if (convertView == null)
      {
        imageView = null;
        // For a null item with no view to reuse, null is returned.
        if (item == null)
          return imageView;
        imageView = new MyGridImageView(this.activity, true);
        imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(view), CListGridView.getImageSize(view)));
        imageView.setAdjustViewBounds(false);
      }
      else
      {
        imageView = (MyGridImageView)convertView;
      }
      // Both the width and the height are getImageSize, so the image request and the loader's size
      // match the square cell.
      this.activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, CListGridView.getImageSize(view), CListGridView.getImageSize(view)), imageView, activity.defaultImage, CListGridView.getImageSize(view), CListGridView.getImageSize(view), null, 0);
      imageView.setClickable(true);
      imageView.setOnClickListener(new PhotoClickListener(this, item));
      return imageView;
    }
}
