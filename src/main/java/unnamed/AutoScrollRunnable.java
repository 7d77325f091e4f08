package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {
	private WeShopDetailPageView view;
	public AutoScrollRunnable(WeShopDetailPageView view) {
		this.view = view;
	}

	/**
	 * Runs while the page is on a window. Every 3 seconds it moves the gallery one step and
	 * clears the user-scrolled flag, so it needs a thread of its own.
	 */
	public final void run() {
		while (view.isAttachedToWindow()){
	        try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	        int i = WeShopDetailPageView.getGallery(view).getSelectedItemPosition();
	        WeShopDetailPageView.setUserScrolled(view, false);
	        // Reverse the scroll direction once either end of the pictures is reached
	        if (WeShopDetailPageView.isScrollingBack(view)) {
	        	WeShopDetailPageView.getGallery(view).scrollPrevious();
	        	if ((i <= 0))
	        		WeShopDetailPageView.setScrollingBack(view, !WeShopDetailPageView.isScrollingBack(view));                    
	        }else {
	        	WeShopDetailPageView.getGallery(view).scrollNext();
	        	// The last index is size - 1. With 5 pictures, the direction flips once the
	        	// selection reaches 4.
	        	if ((i >= -1 + WeShopDetailPageView.getDetail(view).item.pictures.size()))
	        		WeShopDetailPageView.setScrollingBack(view, !WeShopDetailPageView.isScrollingBack(view));
	        }
		}
	}
}
