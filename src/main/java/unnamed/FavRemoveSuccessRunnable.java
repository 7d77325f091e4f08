/*
 * Updates the page after a favorite was removed: it resets the icon, clears the favorited flag and
 * takes the matching entry out of the thumbnail list. It then rebuilds the grid, or hides the
 * favorites area when no thumbnails remain. favoriteCount was already lowered by
 * FavoriteToggleRunnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class FavRemoveSuccessRunnable implements Runnable {
	private FavoriteToggleRunnable parentTask;
	private ActionData result;
	FavRemoveSuccessRunnable(FavoriteToggleRunnable parentTask, ActionData result) {
		this.parentTask = parentTask;
		this.result = result;
	}

	public final void run() {
    
		WeShopDetailPageView.refreshFavoriteCount(this.parentTask.parent.view);
		WeShopDetailPageView.getFavoriteIcon(this.parentTask.parent.view).setImageResource(R.drawable.favorite_no);
		WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favorited = false;
		
        // Scans from the end and removes only the first entry whose id matches the removed
        // favorite; if none matches, the list stays as it was.
        for (int i=-1+WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteUsers.size();i>=0;i--){	
        	if (((FavoriteItem)WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteUsers.get(i)).id == this.result.favorite.id) {
        	    WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteUsers.remove(i);
        		break;
        	}
        }
        if (WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteUsers.size()>0){
        	// A total of 7 keeps the "more" view visible; at 6 or less it is hidden.
        	if (WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteCount>6) 
	            WeShopDetailPageView.getMoreFavoritesView(this.parentTask.parent.view).setVisibility(View.VISIBLE);
	        else
	        	WeShopDetailPageView.getMoreFavoritesView(this.parentTask.parent.view).setVisibility(View.GONE);
	            
	        WeShopDetailPageView.setFavoriteAdapter(this.parentTask.parent.view, new ThumbnailAdapter(this.parentTask.parent.view, WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteUsers));
	        WeShopDetailPageView.getFavoriteGrid(this.parentTask.parent.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parentTask.parent.view));
	    } else {
	    	// An empty list makes the grid invisible and collapses the whole favorites layout.
	    	WeShopDetailPageView.getFavoriteGrid(this.parentTask.parent.view).setVisibility(View.INVISIBLE);
	    	WeShopDetailPageView.getFavoriteLayout(this.parentTask.parent.view).setVisibility(View.GONE);
	    }
	}
}
