/*
 * Timer job that toggles the soft keyboard for the shop home view's activity, with show flag 0 and
 * hide flag HIDE_NOT_ALWAYS. As a TimerTask, run executes on the Timer's thread, not the UI
 * thread.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2951893.view.WeShopShopHomeView;

import java.util.TimerTask;
import android.content.Context;

public final class KeyboardShowTask extends TimerTask
{
	private WeShopShopHomeView shopView;
	
	public KeyboardShowTask(WeShopShopHomeView view)
	{
		shopView=view;
	}
	
	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
