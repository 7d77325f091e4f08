/*
 * Menu handler that flips the NoOptimize setting in the htmlshow preferences between 0 and 1,
 * relabels the item, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2951893.view.ContentShowView;

public final class ToggleOptimizeListener implements MenuItem.OnMenuItemClickListener {
    public ToggleOptimizeListener(ContentShowView contentView) {
            this.contentView = contentView;
    }
    private ContentShowView contentView = null;
    public final boolean onMenuItemClick(MenuItem item) {
            SharedPreferences preferences = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            int tmp = preferences.getInt("NoOptimize",0);
            // (tmp + 1) % 2 swaps 0 and 1; for example, an unset value reads the default 0 and
            // stores 1.
            int mode = (tmp + 1) % 2;
            editor.putInt("NoOptimize",  mode) ;
            // The value is committed before the reload thread starts, so the reload reads the new
            // setting.
            editor.commit();
            item.setTitle(mode == 0?contentView.context.getString(R.string.no_optimise) :contentView.context.getString(R.string.optimise));
            contentView.CurrentPage = 1;
            new Thread(contentView.loadContent).start();
            return false;
    }
}
