/*
 * Shows a two-level list of categories. Each top row is a CityGroup from the given list, and its
 * children are the CityGroup objects in that group's children list; deeper levels are not shown.
 * Rows are reused through convertView, and ids are plain positions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;

/** The shop's categories (CityGroup) in the category panel, each with the categories under it. */
public final class ExpandableGroupAdapter extends BaseExpandableListAdapter {
	private final BaseActivity activity;
	private final ArrayList groups;

	/**
	 * The panel argument is not stored.
	 */
	public ExpandableGroupAdapter(ShopCategoryPanel panel, BaseActivity activity, ArrayList groups) {
		this.activity = activity;
		this.groups = groups;
	}

	public int getGroupCount() {
		return groups.size();
	}

	public int getChildrenCount(int groupPosition) {
		return ((CityGroup) groups.get(groupPosition)).children.size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return ((CityGroup) groups.get(groupPosition)).children.get(childPosition);
	}

	/**
	 * Ids are list positions rather than the categories' own id, and hasStableIds reports false to
	 * match.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return false;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the layout root's own layout parameters are not
			// applied.
			convertView = LayoutInflater.from(activity).inflate(R.layout.category_group, null);
		}
		((TextView) convertView.findViewById(R.id.category_name)).setText(((CityGroup) groups.get(groupPosition)).name);
		return convertView;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.group_item, null);
		}
		((TextView) convertView).setText(((CityGroup) getChild(groupPosition, childPosition)).name);
		return convertView;
	}

	/**
	 * Returning false makes children not selectable, so tapping a child selects nothing.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
