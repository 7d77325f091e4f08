/*
 * Stores the options menu on the content view and rebuilds it, telling the view whether it has a
 * non-empty original URL.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2951893.view.ContentShowView;

public class ContentMenuUpdater
{

	public final ContentShowView view;

	public ContentMenuUpdater(ContentShowView contentShowView)
	{
		view = contentShowView;
	}

	public void updateMenu(Menu menu)
	{
		view.mMenu = menu;
		ContentShowView target = view;
		String url = view.OrgURL;
		// OrgURL must not be null here, because equals is called on it directly.
		boolean empty = url.equals("");
		boolean hasUrl = false;
		if(!empty)
			hasUrl = true;
		target.reloadMenu(hasUrl);
	}
}
