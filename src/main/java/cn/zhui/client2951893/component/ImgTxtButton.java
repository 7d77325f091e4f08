package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ButtonFocusListener;
import unnamed.ButtonFocusListenerAlt;
import unnamed.ButtonTouchListener;
import unnamed.ButtonTouchListenerAlt;

/** A button of an image and a text (tagged mText) that turns white while pressed or focused. */
public class ImgTxtButton extends LinearLayout {
	public ImgTxtButton(Context context) {
		super(context);
		setOnFocusChangeListener(new ButtonFocusListenerAlt(this));
		setOnTouchListener(new ButtonTouchListenerAlt(this));
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnFocusChangeListener(new ButtonFocusListener(this));
		setOnTouchListener(new ButtonTouchListener(this));
	}
}
