/*
 * Touch handler that notifies the activity and closes the popup list on every event. When the
 * search text is blank after trimming, it resets the box: wrap-content width, not focusable,
 * editing flag off, keyboard hidden. Returning false leaves the event for normal handling.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener
{
	private WeShopShopHomeView shopView;
	
	public SearchBoxTouchListener(WeShopShopHomeView view)
	{
		shopView=view;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		WeShopShopHomeView.getActivity(shopView).onContentTouched();
		WeShopShopHomeView.getPopupPanel(shopView).hideList();
		// Any non-blank text leaves the box's size and focus as they are.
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
		return false;
	}
}
