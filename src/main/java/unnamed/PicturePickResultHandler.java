/*
 * Handles the picker's reply for the evaluation view: it stores the returned selection, switches
 * between the single add button and the picture grid, and starts an upload task for each entry
 * still below 100%.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopEvaluationView;

import java.util.ArrayList;
import cn.zhui.client2951893.BaseActivity;

public final class PicturePickResultHandler implements ActivityResultCallback {
	private WeShopEvaluationView view;
	
	public PicturePickResultHandler(WeShopEvaluationView v) {
		view = v;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent result) {
		// Any other request code, or a result code other than 50000, is ignored.
		if (requestCode == BaseActivity.REQUEST_PAGE && resultCode == 50000) {
			ArrayList picks = result.getParcelableArrayListExtra("SelectedPics");
			
			// A reply without the extra keeps the previous selection.
			if (picks != null) WeShopEvaluationView.setSelectedPics(view, picks);
			
			// The grid is used only with more than one entry; otherwise the add button shows.
			if (WeShopEvaluationView.getSelectedPics(view).size() > 1) { // has select covers
				WeShopEvaluationView.getAddPicView(view).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
				// The adapter is built over the selected list itself, so the adapter and the view
				// share the same entries.
				WeShopEvaluationView.setPicAdapter(view, new PicGridAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
				WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));		
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getInputLayout(view).getLayoutParams();
				params.addRule(RelativeLayout.BELOW, R.id.evalPhotoGrid);
				WeShopEvaluationView.getInputLayout(view).setLayoutParams(params);
				// The loop stops one short of the count, so the last entry gets no upload task;
				// each task is given its entry's index.
				for(int i=0;i<WeShopEvaluationView.getPicAdapter(view).getCount()-1;i++) {
					if(WeShopEvaluationView.getPicAdapter(view).getEntry(i).progress != 100) {
						ImageUploadTask task = new ImageUploadTask(view, i);
						// From API 11 uploads run in parallel on the shared thread pool; older devices
						// use execute().
						if (Build.VERSION.SDK_INT >= 11) {
							task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						} else {
							task.execute();
						}
					}
				}
				
			} else {
				WeShopEvaluationView.getAddPicView(view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
			}
		}
	}
	
}
