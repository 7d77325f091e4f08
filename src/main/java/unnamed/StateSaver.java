/*
 * Saves the view's form state into a bundle, keyed by each state field's name. EditText fields
 * store their text and Spinner fields store their selected position; fields of any other view type
 * are skipped.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2951893.view.ActionView;

import java.util.Iterator;

public final class StateSaver implements SaveStateCallback {
	private ActionView view;

	public StateSaver(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onSaveState(Bundle bundle) {
		Iterator<StateField> iterator = ActionView.getStateFields(view).iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			StateField field = iterator.next();
			if ((field.view instanceof EditText)) {
				bundle.putString(field.data.name, ((EditText) field.view).getText().toString());
				continue;
			}
			if ((field.view instanceof Spinner)) {
				bundle.putInt(field.data.name, ((Spinner) field.view).getSelectedItemPosition());
			}
		}
	}
}
