package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The swipe gallery of a module page. */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Moves to the next picture; callable from any thread. */
	public void scrollNext() {
		post(new Runnable() {
			public void run() {
				setSelection(Math.min(getSelectedItemPosition() + 1, getCount() - 1), true);
			}
		});
	}

	public void scrollPrevious() {
		post(new Runnable() {
			public void run() {
				setSelection(Math.max(getSelectedItemPosition() - 1, 0), true);
			}
		});
	}
}
