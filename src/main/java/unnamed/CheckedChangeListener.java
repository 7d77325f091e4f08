/*
 * Keeps the view's list of checked values in step with a group of check boxes keyed by checkItem.
 * Each entry holds a key and a comma-terminated value string, and each box carries its own value
 * in its tag.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2951893.view.ActionView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	public CheckedChangeListener(ActionView view, CheckItem checkItem) {
		this.view = view;
		this.checkItem = checkItem;
	}

	private ActionView view;

	private CheckItem checkItem;

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		CheckTag tag = (CheckTag) button.getTag();
		if (isChecked) {
			// When a box is checked, its value is appended to the entry whose key matches, if it is
			// not already there. A group without an entry gets a new one.
			boolean found = false;
			for (int i = 0; i < ActionView.getCheckedValues(view).size(); i++) {
				if (ActionView.getCheckedValues(view).get(i).key.equals(this.checkItem.key)) {
					found = true;
					// The added leading comma lets ",b," match a value at the very start, and
					// stops "b" from matching inside "ab," since ",ab," does not contain ",b,".
					if (("," + ActionView.getCheckedValues(view).get(i).value).indexOf("," + tag.value + ",") >= 0) {
						continue;
					}
					CheckedValue cv = ActionView.getCheckedValues(view).get(i);
					cv.value += tag.value + ",";
				}
			}
			if (!found) {
				ActionView.getCheckedValues(view).add(new CheckedValue(view, this.checkItem.key, tag.value + ","));
			}
		} else {
			// Unchecking removes the value from each matching entry, for example "a,b," becomes
			// ",a,b,"; replacing ",a," with "," gives ",b,", and substring(1) leaves "b,".
			for (int i = 0; i < ActionView.getCheckedValues(view).size(); i++) {
				if (ActionView.getCheckedValues(view).get(i).key.equals(this.checkItem.key)) {
					if (("," + ActionView.getCheckedValues(view).get(i).value).indexOf("," + tag.value + ",") < 0)
						continue;
					ActionView.getCheckedValues(view).get(i).value = ("," + ActionView.getCheckedValues(view).get(i).value).replace("," + tag.value + ",", ",").substring(1);
				}
			}
		}
	}
}
