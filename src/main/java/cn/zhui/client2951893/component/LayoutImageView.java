package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2951893.BaseActivity;

/** Shell of the picture strip of a row, which the image viewer issue joins: it shows nothing yet. */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List pictures) {
	}
}
