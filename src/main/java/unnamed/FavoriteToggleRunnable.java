/*
 * Adds or removes the current item as a favorite on a background thread, and item.favorited
 * chooses which. Removing goes through ApiClient.removeFavorite. Adding builds the request URL
 * here and sends it with HttpClient.request. On success the count changes here, before the success
 * runnable is posted; on failure a runnable that shows the server message is posted. The progress
 * dialog from FavoriteClickListener is dismissed on both the normal and the exception path.
 */
package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopDetailPageView;

final class FavoriteToggleRunnable implements Runnable {
	final FavoriteClickListener parent;
	FavoriteToggleRunnable(
			FavoriteClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			if (WeShopDetailPageView.getDetail(this.parent.view).item.favorited) {
				ActionData actionData1 = ApiClient.removeFavorite(WeShopDetailPageView.getBaseActivity(this.parent.view), WeShopDetailPageView.getDetail(this.parent.view).item.id, WeShopDetailPageView.getDetail(this.parent.view).item.groupId);
				if (!actionData1.result.success){
					
					WeShopDetailPageView.getUiHandler(this.parent.view).post(new FavRefreshRunnable(this,actionData1));
				}else {
					// The count is lowered before the post, so FavRemoveSuccessRunnable's "more"
					// check sees the new total, e.g. 7 becomes 6 and the view hides.
					WeShopDetailPageView.getDetail(this.parent.view).item.favoriteCount = (-1 + WeShopDetailPageView.getDetail(this.parent.view).item.favoriteCount);
					WeShopDetailPageView.getUiHandler(this.parent.view).post(new FavRemoveSuccessRunnable(this,actionData1));
				}
			}
			else {
				BaseActivity baseActivity = WeShopDetailPageView.getBaseActivity(this.parent.view);
				long itemId = WeShopDetailPageView.getDetail(this.parent.view).item.id;
				long groupId = WeShopDetailPageView.getDetail(this.parent.view).item.groupId;
				// The add URL is built from the server base, a path ending in UrlBuilder.extension,
				// the item id as ItemId, the group id as gid, and then the common parameters.
				String url = UrlBuilder.baseUrl(baseActivity, "")+"/weshop/item/WsUserFavAdd."+UrlBuilder.extension+"?ItemId="+itemId+"&gid="+groupId+UrlBuilder.commonParams(baseActivity);
			    ActionData actionData2 = new ActionData(HttpClient.request(baseActivity, url,0, true,false));
			    if (!actionData2.result.success) {
			    	WeShopDetailPageView.getUiHandler(this.parent.view).post(new FavAddRefreshRunnable(this,actionData2));
			    }
			    else {
			    	// The count is raised before the post, so FavAddSuccessRunnable compares the
			    	// new total with 6.
			    	WeShopDetailPageView.getDetail(this.parent.view).item.favoriteCount = (1 + WeShopDetailPageView.getDetail(this.parent.view).item.favoriteCount);
			    	WeShopDetailPageView.getUiHandler(this.parent.view).post(new FavAddSuccessRunnable(this,actionData2));
			    }
			    
		    }
		    WeShopDetailPageView.getProgressDialog(this.parent.view).dismiss();
		}catch (Exception exception) {
			WeShopDetailPageView.getProgressDialog(this.parent.view).dismiss();
		    exception.printStackTrace();
		}
	}
}
