/*
 * Records, in the page's per-gallery list, whether this gallery has its first item selected,
 * writing at the index its ModuleGalleryView got when it was created.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.component.ModulePageLayout;

final class GallerySelectionListener
implements AdapterView.OnItemSelectedListener
{
	private ModuleGalleryView galleryView;
	GallerySelectionListener(ModuleGalleryView moduleGalleryView, ModulePageLayout layout)
	{
		galleryView = moduleGalleryView;
	}
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		if(position == 0)
		{
			ModulePageLayout.galleryAtFirstStates(galleryView.pageLayout).set(galleryView.index, true);
		}
		else
		{
			ModulePageLayout.galleryAtFirstStates(galleryView.pageLayout).set(galleryView.index, false);
		}
	}

	/**
	 * Leaves the stored flag unchanged when the selection is cleared.
	 */
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
