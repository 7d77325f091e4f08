/*
 * On click, opens the file list activity with isExtends set to true, for a result that returns to
 * the view's host activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.FileListActivity;
import cn.zhui.client2951893.view.ActionView;

public final class FileListClickListener implements View.OnClickListener {
	private ActionView view;

	public FileListClickListener(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getHost(view).startActivityForResult(intent, 3);
	}
}
