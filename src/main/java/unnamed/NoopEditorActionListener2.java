/*
 * Editor action listener that keeps nothing from its view and returns false, so every editor
 * action falls through to default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2951893.view.ActionView;

public final class NoopEditorActionListener2 implements TextView.OnEditorActionListener {
	public NoopEditorActionListener2(ActionView view) {
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		return false;
	}
}
