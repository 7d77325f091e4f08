package unnamed;

import android.view.View;
import android.view.ViewGroup;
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

	/** The row at the position, as the list shows it; an adapter that builds its rows in getView leaves it. */
	public View getItemView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
