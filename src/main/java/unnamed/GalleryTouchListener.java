/*
 * Marks this gallery as touched in the page's per-gallery touch list on down and move events and
 * clears the mark on up; other actions leave it unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.component.ModulePageLayout;

final class GalleryTouchListener
implements View.OnTouchListener
{
	GalleryTouchListener(ModuleGalleryView moduleGalleryView, ModulePageLayout layout)
	{
		galleryView = moduleGalleryView;
	}
	private ModuleGalleryView galleryView;
	public final boolean onTouch(View v, MotionEvent event)
	{
		if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE))
		{
			ModulePageLayout.galleryTouchStates(galleryView.pageLayout).set(galleryView.index, Boolean.valueOf(true));
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			ModulePageLayout.galleryTouchStates(galleryView.pageLayout).set(galleryView.index, Boolean.valueOf(false));
		}
		// Returning false lets the gallery still scroll and fling from the same events.
		return false;
	}
}
