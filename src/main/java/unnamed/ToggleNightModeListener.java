/*
 * Menu handler that inverts the NightMode flag, which defaults to false, in the htmlshow
 * preferences, relabels the item, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.ContentShowView;

public final class ToggleNightModeListener implements MenuItem.OnMenuItemClickListener {
    public ToggleNightModeListener(ContentShowView contentView) {
        this.contentView  = contentView;
    }
    private ContentShowView contentView  = null;
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        boolean night = preferences.getBoolean("NightMode", false);
        editor.putBoolean("NightMode",  !night) ;
        // The flag is committed before the reload thread starts, so the reload reads the new mode.
        editor.commit();
        // !night is the new value: view_menu_contentpage3 is used once night mode is on,
        // view_menu_contentpage4 once it is off.
        item.setTitle(!night?contentView.context.getString(R.string.view_menu_contentpage3) :contentView.context.getString(R.string.view_menu_contentpage4));
        contentView.CurrentPage = 1;
        new Thread(contentView.loadContent).start();
        return false;
}
}
