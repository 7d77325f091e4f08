/*
 * Opens a single-choice dialog of small, normal and big text sizes, preselecting the size saved as
 * txtSize in the "htmlshow" preferences. The choice goes to TextSizeChoiceListener, and the open
 * dialog is kept on contentView.dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.ContentShowView;
import android.content.Context;

public final class TextSizeMenuListener
	implements MenuItem.OnMenuItemClickListener {
	final ContentShowView contentView;
	
	public TextSizeMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		
		SharedPreferences p = this.contentView.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

		// The saved value is a TextAppearance style id, and Small is used when nothing is saved.
		int txtSizeInt = p.getInt("txtSize",
				android.R.style.TextAppearance_Small);
		int selected = 2;

		// Small maps to 0, Medium to 1, and any other id, such as Large, to 2.
		if (txtSizeInt == android.R.style.TextAppearance_Small) {
			selected = 0;
		} else if (txtSizeInt == android.R.style.TextAppearance_Medium) {
			selected = 1;
		} else {
			selected = 2;
		}
		
		CharSequence[] items = new CharSequence[3];
		items[0] = this.contentView.context.getString(R.string.small);
		items[1] = this.contentView.context.getString(R.string.normal);
		items[2] = this.contentView.context.getString(R.string.big);
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.notice)
				.setTitle(R.string.txtsize)
				.setSingleChoiceItems(items, selected,
						new TextSizeChoiceListener(this));
		contentView.dialog = dialog.show();

		// Returning false leaves the menu click unconsumed.
		return false;
	}
}
