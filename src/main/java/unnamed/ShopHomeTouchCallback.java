/*
 * Touch callback for the shop home content. It notifies the activity and, when the search box
 * holds only whitespace, collapses the box: wrap-content width, not focusable, editing flag off,
 * keyboard hidden. Unlike the view touch listeners, it leaves the popup list as it is and returns
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.view.WeShopShopHomeView;

public final class ShopHomeTouchCallback implements TouchCallback
{
	private WeShopShopHomeView shopView;
	
	public ShopHomeTouchCallback(WeShopShopHomeView view)
	{
		shopView=view;
	}
	
	@Override
	public final void onTouch(MotionEvent event) {
		WeShopShopHomeView.getActivity(shopView).onContentTouched();
		if ("".equals(WeShopShopHomeView.getSearchEdit(shopView).getText().toString().trim())) {
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchEdit(shopView)
					.getLayoutParams();
			layout.width = (ViewGroup.LayoutParams.WRAP_CONTENT);
			WeShopShopHomeView.getSearchEdit(shopView).setLayoutParams(layout);
			WeShopShopHomeView.getSearchEdit(shopView).setFocusable(false);
			WeShopShopHomeView.setEditing(shopView, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(shopView).getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
