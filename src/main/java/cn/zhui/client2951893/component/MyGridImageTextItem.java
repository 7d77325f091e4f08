package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.GridItemFocusListener;

/** A grid cell of an image and a text, lit while focused. */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnFocusChangeListener(new GridItemFocusListener(this));
	}
}
