/*
 * Updates the page after a favorite was added: it shows the favorites area, swaps the icon, marks
 * the item favorited and puts the new favorite first in the thumbnail list. FavoriteToggleRunnable
 * has already raised favoriteCount before posting this, so the checks below see the new total.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class FavAddSuccessRunnable implements Runnable {
	

	private FavoriteToggleRunnable parentTask;
	private ActionData result;
	FavAddSuccessRunnable(FavoriteToggleRunnable parentTask, ActionData result) {
		this.parentTask = parentTask;
		this.result = result;
	}

	public final void run() {
		
		WeShopDetailPageView.getFavoriteLayout(this.parentTask.parent.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavoriteGrid(this.parentTask.parent.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.refreshFavoriteCount(this.parentTask.parent.view);
		WeShopDetailPageView.getFavoriteIcon(this.parentTask.parent.view).setImageResource(R.drawable.favorite_yet);
		WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favorited = true;
		(WeShopDetailPageView.getDetail(this.parentTask.parent.view)).item.favoriteUsers.add(0, this.result.favorite);
		// The "more" view turns visible once the total passes 6, e.g. a count of 6 becomes 7 on
		// the add.
		if (WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteCount>6) 
            WeShopDetailPageView.getMoreFavoritesView(this.parentTask.parent.view).setVisibility(View.VISIBLE);
        else
        	WeShopDetailPageView.getMoreFavoritesView(this.parentTask.parent.view).setVisibility(View.GONE);
		// Caps the thumbnails at 6 when the list held 6 before: the new entry makes 7, and the
		// last one is dropped.
		if (WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteUsers.size()>6)
            WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteUsers.remove(-1 + WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteUsers.size());
        // A new adapter is built over the changed list and set on the grid.
        WeShopDetailPageView.setFavoriteAdapter(this.parentTask.parent.view, new ThumbnailAdapter(this.parentTask.parent.view, WeShopDetailPageView.getDetail(this.parentTask.parent.view).item.favoriteUsers));
        WeShopDetailPageView.getFavoriteGrid(this.parentTask.parent.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parentTask.parent.view));
	}
}
