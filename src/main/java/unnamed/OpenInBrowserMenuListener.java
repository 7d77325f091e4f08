/*
 * Opens the content view's webUrl in another app through ACTION_VIEW when it is set, and does
 * nothing for a null webUrl; returning false leaves the click unconsumed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2951893.view.ContentShowView;

public final class OpenInBrowserMenuListener 
	implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public OpenInBrowserMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (this.contentView.webUrl != null) {
			Intent viewUrlIntent = new Intent(Intent.ACTION_VIEW);
			viewUrlIntent.setData(Uri.parse(this.contentView.webUrl));
			this.contentView.context.startActivity(viewUrlIntent);
		}
		return false;
	}
}
