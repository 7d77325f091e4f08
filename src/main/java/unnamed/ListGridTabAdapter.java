/*
 * Adapter for a list of tab-like ActionItems on a CListGridView. It inflates list_item1 and keeps
 * its text and icon views in a ListGridViewHolder stored as the row's tag. The title colour marks
 * the view's selected position, the icon follows the item's iconType, and title clicks go to
 * GridItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListGridView;

import java.util.ArrayList;
import android.content.Context;

public final class ListGridTabAdapter extends BaseAdapter {

    final CListGridView view;
    private ArrayList items;
    private LayoutInflater inflater;

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public ListGridTabAdapter(CListGridView gridView, ArrayList list) {
    	this.view = gridView;
        items = list;
        inflater =  (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem actionItem = (ActionItem) this.items.get(position);
        // For a null item, the reused view is returned untouched, which is null when there is
        // nothing to reuse.
        if (actionItem != null) {

        ListGridViewHolder holder;

        // A reused view without a tag was not built here, so a new row is inflated instead of
        // casting its tag.
        if ((convertView == null) || (convertView.getTag() == null)) {
            holder = new ListGridViewHolder(this);
            convertView = this.inflater.inflate(R.layout.list_item1, null);
            holder.title = ((TextView) convertView.findViewById(R.id.text));
            holder.icon = ((ImageView) convertView.findViewById(R.id.icon1));
            convertView.setTag(holder);
        } else {
        	holder = (ListGridViewHolder) convertView.getTag();
        }

        // One of the two colours is set on every bind, so a reused row never keeps the selected
        // colour from its previous position.
        if (CListGridView.getSelectedPosition(view)== position)
        {
            holder.title.setTextColor(view.getResources().getColor(R.color.channel_selected_child_selected));
        }
        else
        {
            holder.title.setTextColor(view.getResources().getColor(R.color.channel_selected_child));
        }

        // Only iconType 10 and 11 set an icon. For other values, a reused row keeps whatever icon
        // it already had.
        if (actionItem.iconType == 10)
        	holder.icon.setImageResource(R.drawable.status_tab_unsel);
        else if (actionItem.iconType == 11) {
            holder.icon.setImageResource(R.drawable.status_tab_sel);
        }

        holder.title.setText(actionItem.title);
        // The listener sits on the title rather than the whole row, and it is replaced on each
        // bind so it targets this position's item.
        holder.title.setOnClickListener(new GridItemClickListener(this, actionItem));
        }
        return convertView;
    }
}
