/*
 * On click, clears the view's chosen image URI, empties the preview image and hides its container,
 * so no image stays attached.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2951893.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView view;

	public ClearImageClickListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionView.setImageUri(view, (Uri) null);
		ActionView.getPreviewHolder(view).image.setImageBitmap(null);
		ActionView.getPreviewHolder(view).container.setVisibility(View.GONE);
	}
}
