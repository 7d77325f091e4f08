package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that loads page by page: lastPage says whether the page shown last was the last one. */
public class PageListView extends ListView {
	public boolean lastPage;

	public PageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
