/*
 * Click handler for the loaded icon. When the task's item list is not empty, it launches the first
 * item, cancels the pending hide runnable and hides the splash view at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.main;

final class IconClickListener3 implements View.OnClickListener {
	private IconLoadTask3 owner;

	IconClickListener3(IconLoadTask3 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.items.size() > 0) {
			ActionLauncher.launch(owner.activity, (ActionItem) owner.items.get(0), null);
			main.handler().removeCallbacks(main.hideRunnable(owner.activity));
			main.splashView(owner.activity).setVisibility(View.GONE);
		}
	}
}
