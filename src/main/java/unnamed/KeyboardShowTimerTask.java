package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2951893.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class KeyboardShowTimerTask extends TimerTask
{
	private WeShopShopHomeView shopView;
	
	public KeyboardShowTimerTask(WeShopShopHomeView view)
	{
		shopView=view;
	}
	
	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService("input_method")).toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
