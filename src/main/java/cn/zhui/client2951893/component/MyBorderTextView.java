/*
 * The checked flag and the enabled state together pick the border, fill and text colours, and each
 * change to either rebuilds the background in refresh.
 */
package cn.zhui.client2951893.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/** A spec button: a framed text that is checked or not, and greyed out when disabled. */
public class MyBorderTextView extends TextView {
	private boolean checked;

	public MyBorderTextView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(16, 8, 16, 8);
		// isEnabled() is still true here, so a new button starts dark grey and unchecked.
		refresh();
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		refresh();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		refresh();
	}

	private void refresh() {
		// Disabled wins for the colour only: a disabled checked button turns grey but keeps the
		// checked fill and the thicker border.
		int color = !isEnabled() ? Color.LTGRAY : checked ? 0xFFE65100 : Color.DKGRAY;
		GradientDrawable border = new GradientDrawable();
		border.setColor(checked ? 0xFFFFE0B2 : Color.WHITE);
		border.setStroke(checked ? 4 : 2, color);
		setBackground(border);
		setTextColor(color);
	}
}
