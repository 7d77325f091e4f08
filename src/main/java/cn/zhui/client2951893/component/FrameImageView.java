package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image in a frame, as wide as the page, at the module's ratio. */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
