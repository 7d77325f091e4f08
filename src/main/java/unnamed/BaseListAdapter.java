package unnamed;

import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client2951893.BaseActivity;

/** An adapter over a list's rows, shown in a module's screen. */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseActivity activity;
	protected ListOptions options;
	protected List list;

	protected BaseListAdapter(BaseActivity activity, ListOptions options, List list) {
		this.activity = activity;
		this.options = options;
		this.list = list;
	}
}
