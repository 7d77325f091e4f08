/*
 * Builds a gallery module, hides its control bar, and registers the gallery with the page by
 * appending one entry to each of the page's touch and first-item state lists. index is this
 * gallery's slot in both, read by its listeners when they fire.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.ModulePageLayout;
import cn.zhui.client2951893.component.MyGallery;
import android.view.View;

public final class ModuleGalleryView extends LinearLayout
{
	public MyGallery gallery;
	private RelativeLayout controlBar;
	boolean ready = true;
	int index;
	final ModulePageLayout pageLayout;

	public ModuleGalleryView(final ModulePageLayout layout, Context context)
	{
		super(context);
		pageLayout = layout;
		inflate(context, R.layout.module_gallery, this);
		this.gallery = ((MyGallery)findViewById(R.id.gallery));
		this.controlBar = ((RelativeLayout)findViewById(R.id.control_bar));
		this.controlBar.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		// Both lists must grow in step so one index addresses the same gallery in each; e.g. with
		// two galleries already added, this one gets index 2.
		ModulePageLayout.galleryTouchStates(layout).add(Boolean.valueOf(false));
		ModulePageLayout.galleryAtFirstStates(layout).add(Boolean.valueOf(true));
		// position of this gallery's entries in the page's state lists
		index = (-1 + ModulePageLayout.galleryTouchStates(layout).size());
		gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
		gallery.setOnItemSelectedListener(new GallerySelectionListener(this, layout));
	}
}
