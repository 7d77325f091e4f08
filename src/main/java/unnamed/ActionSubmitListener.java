/*
 * Change callback that submits the action data's URL through the view's host when fired, and does
 * nothing when that URL is null.
 */
package unnamed;

import cn.zhui.client2951893.view.ActionView;

public final class ActionSubmitListener implements ChangeCallback {
	private ActionView view;
	private ActionData data;

	public ActionSubmitListener(ActionView view, ActionData data) {
		this.view = view;
		this.data = data;
	}

	@Override
	public final void onChange() {
		if (data.url != null)
			ActionView.getHost(this.view).submit(data.url, null);
	}
}
