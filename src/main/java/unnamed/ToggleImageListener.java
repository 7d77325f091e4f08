/*
 * Menu handler that flips the ShowImg setting in the htmlshow preferences between 1 and 0,
 * relabels the item, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2951893.view.ContentShowView;

public final class ToggleImageListener implements MenuItem.OnMenuItemClickListener {
    public ToggleImageListener(ContentShowView contentView) {
            this.contentView  = contentView;
    }
    private ContentShowView contentView  = null;
    public final boolean onMenuItemClick(MenuItem item) {
            SharedPreferences preferences = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            int tmp = preferences.getInt("ShowImg",1);
            // (tmp + 1) % 2 swaps 1 and 0; for example, an unset value reads the default 1 and
            // stores 0.
            int mode = (tmp + 1) % 2;
            editor.putInt("ShowImg",  mode) ;
            // commit stores the value before the reload thread starts, so the reload reads the new
            // setting.
            editor.commit();
            // The title names the opposite action: show_images once images are off (0),
            // hide_images once they are on.
            item.setTitle(mode == 0?contentView.context.getString(R.string.show_images) :contentView.context.getString(R.string.hide_images));
            contentView.CurrentPage = 1;
            new Thread(contentView.loadContent).start();
            return false;
    }
}
