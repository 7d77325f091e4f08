/*
 * Toggles the soft keyboard of the shop home view's activity when its Timer fires. The call passes
 * 0 as the show flag and HIDE_NOT_ALWAYS as the hide flag, and runs on the Timer's own thread.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2951893.view.WeShopShopHomeView;

import java.util.TimerTask;
import android.content.Context;

public final class KeyboardShowTimerTask extends TimerTask
{
	private WeShopShopHomeView shopView;
	
	public KeyboardShowTimerTask(WeShopShopHomeView view)
	{
		shopView=view;
	}
	
	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
