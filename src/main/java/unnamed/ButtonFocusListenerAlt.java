/*
 * Colours the TextView tagged mText inside the view white while it holds focus and black when
 * focus leaves; the constructor's button argument isn't kept.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.ImgTxtButton;

public final class ButtonFocusListenerAlt
implements View.OnFocusChangeListener
{
	public ButtonFocusListenerAlt(ImgTxtButton imgTxtButton) {}
	public final void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.white));
		else
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.black));
	}
}
