/*
 * Turns the TextView tagged mText inside the touched view white on finger down and black on finger
 * up; moves and other actions leave the colour as is.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.ImgTxtButton;

public final class ButtonTouchListenerAlt
implements View.OnTouchListener
{
	public ButtonTouchListenerAlt(ImgTxtButton imgTxtButton) {}
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.white));
		else if (event.getAction() == MotionEvent.ACTION_UP)
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.black));
		// Returning false lets the view still handle the event itself.
		return false;
	}
}
