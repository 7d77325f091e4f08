package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/** Rolls through its children, one every few seconds. */
public class MyRoller extends ViewFlipper {
	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(3000);
		setAutoStart(true);
	}
}
