/*
 * Highlights the selected grid item with page_bg_color and gives the previously selected item back
 * its background when the selection moves or is cleared. The colour given back is init_white_mask,
 * which is read again at each selection. Before the first selection there is nothing to restore.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListGridView;

public final class ItemHighlightListener implements AdapterView.OnItemSelectedListener {

    private CListGridView view;
    /**
     * The colour to put back on selectedView. It starts at 0 but is set to init_white_mask before
     * any view is stored.
     */
    private int selectedColor;
    private View selectedView;

    public ItemHighlightListener(CListGridView gridView) {
        this.view = gridView;
        this.selectedColor = 0;
        this.selectedView = null;
    }

    public final void onItemSelected(AdapterView parent, View itemView, int position, long id) {
        try {
            if (this.selectedView != null) {
            	this.selectedView.setBackgroundColor(selectedColor);
            }

            selectedColor = this.view.getResources().getColor(R.color.init_white_mask);
            this.selectedView = itemView;
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.page_bg_color));
        } catch (Exception e) {
        }
    }

    public final void onNothingSelected(AdapterView parent) {
        if (this.selectedView != null)
        	this.selectedView.setBackgroundColor(selectedColor);
    }
}
