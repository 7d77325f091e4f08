package unnamed;

import cn.zhui.client2951893.view.ActionView;

/** The checked values of one check group, as "a,b,". */
public final class CheckedValue {
	public String key;
	public String value;

	public CheckedValue(ActionView view, String key, String value) {
		this.key = key;
		this.value = value;
	}
}
