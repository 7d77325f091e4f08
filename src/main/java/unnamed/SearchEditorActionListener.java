/*
 * Turns the keyboard's search action into a new search for the typed keywords in the view's
 * current city, then returns the search box to its collapsed, empty state. Before calling search,
 * it marks the search as new, clears the editing flag, hides the keyboard and resets the current
 * page to 0. It returns false for every action, so the editor's default handling still runs.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
	private WeShopShopHomeView shopView;
	public SearchEditorActionListener(WeShopShopHomeView view)
	{
		shopView=view;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			// The new-search flag is cleared by SearchResultSuccessRunnable once results reach an
			// existing adapter.
			WeShopShopHomeView.setNewSearch(shopView,true);
			WeShopShopHomeView.setEditing(shopView,false);
			((InputMethodManager) WeShopShopHomeView.getActivity(shopView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
			(
					WeShopShopHomeView.getActivity(shopView).getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS
			);
			WeShopShopHomeView.setCurrentPage(shopView,0);
			if(!WeShopShopHomeView.getSearchEdit(shopView).getText().equals(""))
			{
				WeShopShopHomeView.setKeywords(shopView,WeShopShopHomeView.getSearchEdit(shopView).getText().toString());
			}else{
				WeShopShopHomeView.setKeywords(shopView,"");
			}
			// The keywords are stored just for this call and cleared right after it returns.
			shopView.search(WeShopShopHomeView.getCityId(shopView), "", WeShopShopHomeView.getKeywords(shopView));
			WeShopShopHomeView.setKeywords(shopView,"");
			RelativeLayout.LayoutParams layout=(RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(shopView).getLayoutParams();
			layout.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			// Empty text together with wrap-content width and no focus is the same collapsed state
			// the touch listeners restore.
			WeShopShopHomeView.getSearchEdit(shopView).setText("");
			WeShopShopHomeView.getSearchEdit(shopView).setLayoutParams(layout);
			WeShopShopHomeView.getSearchEdit(shopView).setFocusable(false);
		}
		return false;
	}
}
