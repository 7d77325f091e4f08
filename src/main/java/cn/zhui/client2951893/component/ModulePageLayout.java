/*
 * Builds one child view per module of the page, in the page's order, choosing the view by the
 * module's kind in moduleView. The page then registers a touch callback with the activity. The
 * static accessors hand the activity's image loader, placeholder picture, the screen width and two
 * per-gallery flag lists to the module views and adapters. The two lists are read together by
 * index in isTouchLocked.
 */
package cn.zhui.client2951893.component;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import unnamed.ApiClient;
import unnamed.FrameImageModuleAltView;
import unnamed.FrameImageModuleView;
import unnamed.GridModuleView;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.InflatedModuleView;
import unnamed.ListModuleAltView;
import unnamed.ListModuleView;
import unnamed.MediaEntry;
import unnamed.ModuleGalleryView;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePageTouchListener;
import unnamed.PageData;
import unnamed.RollerModuleView;
import unnamed.TextImageAdapter;

/**
 * The modules of a page, built by kind: 1 framed image, 2 image grid, 3 image and text list,
 * 4 swipe gallery, 5 roller, 6 a layout that the server names, 7 and 8 the framed image and
 * the list in their other style. While a gallery is dragged off its first picture, the page is
 * locked so that the swipe stays with the gallery.
 */
public class ModulePageLayout extends LinearLayout {
	private final BaseActivity activity;
	/**
	 * Paired with galleryAtFirstStates by index: entry i of both belongs to the same gallery.
	 */
	private final ArrayList<Boolean> galleryTouchStates = new ArrayList<Boolean>();
	/**
	 * Must hold at least as many entries as galleryTouchStates, since isTouchLocked reads index i
	 * of both lists.
	 */
	private final ArrayList<Boolean> galleryAtFirstStates = new ArrayList<Boolean>();

	public ModulePageLayout(BaseActivity activity, PageData page) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		for (PageData.Module module : page.modules) {
			addView(moduleView(module));
		}
		// Lets the page see the activity's touches.
		activity.addTouchCallback(new ModulePageTouchListener(this, activity));
	}

	private View moduleView(PageData.Module module) {
		// One listener with no entry, shared by the grid, both lists and the gallery; the frames
		// and the roller lines get a listener bound to their own entry instead.
		ModuleItemClickListener open = new ModuleItemClickListener(activity, null);
		switch (module.type) {
			case 1:
				FrameImageModuleView frame = new FrameImageModuleView(this, activity);
				showFrame(frame.frame, module);
				return frame;
			case 7:
				FrameImageModuleAltView frameAlt = new FrameImageModuleAltView(this, activity);
				showFrame(frameAlt.frame, module);
				return frameAlt;
			case 2:
				GridModuleView grid = new GridModuleView(this, activity);
				// A column count of 0 or less from the config still gives one column.
				grid.grid.setNumColumns(Math.max(1, module.config.columns));
				grid.grid.setAdapter(new ImageGridAdapter(this, activity, module.entries, module.mode, module.config));
				grid.grid.setOnItemClickListener(open);
				return grid;
			case 3:
				ListModuleView list = new ListModuleView(this, activity);
				list.list.setAdapter(new TextImageAdapter(this, activity, module.entries, module.config));
				list.list.setOnItemClickListener(open);
				return list;
			case 8:
				ListModuleAltView listAlt = new ListModuleAltView(this, activity);
				listAlt.list.setAdapter(new TextImageAdapter(this, activity, module.entries, module.config));
				listAlt.list.setOnItemClickListener(open);
				return listAlt;
			case 4:
				ModuleGalleryView gallery = new ModuleGalleryView(this, activity);
				// The gallery's adapter always gets mode 2, whatever mode the module names.
				gallery.gallery.setAdapter(new ImageGridAdapter(this, activity, module.entries, 2, module.config));
				gallery.gallery.setOnItemClickListener(open);
				return gallery;
			case 5:
				RollerModuleView roller = new RollerModuleView(this, activity);
				// Each entry is cast to MediaEntry and becomes one padded line of text in the
				// roller.
				for (Object entry : module.entries) {
					TextView text = new TextView(activity);
					text.setText(((MediaEntry) entry).title);
					text.setPadding(16, 12, 16, 12);
					text.setOnClickListener(new ModuleItemClickListener(activity, (MediaEntry) entry));
					roller.roller.addView(text);
				}
				return roller;
			default:
				// Covers kind 6 and any kind not listed above.
				return new InflatedModuleView(this, activity, module.layout);
		}
	}

	/** The first entry's picture across the page, at the golden ratio. */
	private void showFrame(FrameImageView frame, PageData.Module module) {
		// With no entries the frame keeps its layout height and gets no picture and no click.
		if (module.entries.isEmpty()) {
			return;
		}
		MediaEntry entry = (MediaEntry) module.entries.get(0);
		int width = pageWidth(this);
		// The width is multiplied before dividing, so integer division loses less: a width of 1080
		// gives 1080000 / 1618 = 667.
		int height = 1000 * width / 1618;
		// Assumes the frame already has layout params; the height is set before the load so the
		// view and the requested image agree in size.
		frame.getLayoutParams().height = height;
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.imageUrl, width, height), frame, activity.defaultImage, width, height, null, 0);
		frame.setOnClickListener(new ModuleItemClickListener(activity, entry));
	}

	public static int pageWidth(ModulePageLayout layout) {
		// The whole screen's width, not this view's measured width.
		return layout.getResources().getDisplayMetrics().widthPixels;
	}

	public static ImageLoader imageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static Bitmap placeholder(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static ArrayList<Boolean> galleryTouchStates(ModulePageLayout layout) {
		return layout.galleryTouchStates;
	}

	public static ArrayList<Boolean> galleryAtFirstStates(ModulePageLayout layout) {
		return layout.galleryAtFirstStates;
	}

	/** Locked while some gallery is touched and shows other than its first picture. */
	public static boolean isTouchLocked(ModulePageLayout layout) {
		for (int i = 0; i < layout.galleryTouchStates.size(); i++) {
			if (layout.galleryTouchStates.get(i) && !layout.galleryAtFirstStates.get(i)) {
				// The first gallery that is touched and away from its first picture locks the
				// page.
				return true;
			}
		}
		// Empty lists, or no touched gallery off its first picture, leave the page unlocked.
		return false;
	}
}
