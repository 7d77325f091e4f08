package unnamed;

import android.view.View;

/** A form's input view and the field it stands for. */
public final class StateField {
	public View view;
	public ActionData.Field data;

	public StateField(View view, ActionData.Field data) {
		this.view = view;
		this.data = data;
	}
}
