/*
 * On click, clears the view's stored URI, shows the placeholder again and hides the preview
 * container, returning the picker to its empty state.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2951893.view.ActionView;

public final class ClearUriClickListener implements View.OnClickListener {
	public ClearUriClickListener(ActionView view) {
		this.view = view;
	}

	private ActionView view;

	@Override
	public final void onClick(View v) {
		ActionView.setUri(view, (Uri) null);
		ActionView.getPlaceholder(view).setVisibility(View.VISIBLE);
		ActionView.getPreviewContainer(view).setVisibility(View.GONE);
	}
}
