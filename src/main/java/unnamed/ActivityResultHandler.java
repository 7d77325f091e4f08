/*
 * Starts a DataLoadTask on a new thread when a REQUEST_PAGE result arrives while the view's reload
 * flag is set.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;
import cn.zhui.client2951893.BaseActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
	final WeShopPersonalCenterView view;

	public ActivityResultHandler(WeShopPersonalCenterView view) 
	{
		this.view = view;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == BaseActivity.REQUEST_PAGE && WeShopPersonalCenterView.isReloadOnReturn(this.view))
		{
			// Clearing the flag first stops later results from reloading until a click listener
			// sets it again.
			WeShopPersonalCenterView.setReloadOnReturn(this.view, false);
			new Thread(new DataLoadTask(this)).start();
		}
	}
}
