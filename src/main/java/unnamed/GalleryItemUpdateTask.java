/*
 * Runnable posted by GalleryLoadTask when a load returns an unsuccessful result. On the handler's
 * thread it passes that result to the gallery's showResult together with the gallery's activity.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryItemUpdateTask implements Runnable {
	private ResultInfo result;
	private String text;
	private GalleryLoadTask parent;

	GalleryItemUpdateTask(GalleryLoadTask galleryLoadTask, ResultInfo resultInfo, String message) {
		parent = galleryLoadTask;
		result = resultInfo;
		text = message;
	}

	@Override
	public final void run() {
		parent.gallery.showResult(CListGalleryView.getActivity(parent.gallery), result);
		ArrayList arrayList = new ArrayList();
		HashMap hashMap = new HashMap();
		hashMap.put("text", text);
		arrayList.add(hashMap);
	}
}
