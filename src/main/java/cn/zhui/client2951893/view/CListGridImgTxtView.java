package cn.zhui.client2951893.view;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import unnamed.ImageTextUpdateTask;
import unnamed.TabListAdapter;

/**
 * A list module as a grid of pictures with room for their titles, with its own tabs: the image
 * grid's paging, drill-down and error dialogs serve it too.
 */
public class CListGridImgTxtView extends CListGridView {
	public CListGridImgTxtView(Context context) {
		super(context);
	}

	@Override
	protected BaseAdapter tabAdapter(ArrayList items) {
		return new TabListAdapter(this, items);
	}

	@Override
	protected Runnable updateTask() {
		return new ImageTextUpdateTask(this);
	}
}
