/*
 * Submit button handler: hides the keyboard, then either starts SubmitRunnable on a new thread
 * with the uploaded picture ids or shows a toast when canSubmit is false.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;
	final ActionItem actionItem;
	
	public SubmitClickListener(WeShopEvaluationView view2, ActionItem actionItem) {
		view = view2;
		this.actionItem = actionItem;
	}

	public final void onClick(View v) {
		
		WeShopEvaluationView.getInputManager(view).hideSoftInputFromWindow(WeShopEvaluationView.getEvalInput(view).getWindowToken(), 0);
		if (WeShopEvaluationView.canSubmit(view)) {
			String imgList = "";
			for (int i=0;i<WeShopEvaluationView.getUploadedPics(view).size();i++) {
				// Takes the first picture id of each uploaded group and keeps a trailing comma,
				// e.g. ids 12 and 34 give "12,34,"; no groups give "".
				imgList += ((PicInfo)((PicGroup)WeShopEvaluationView.getUploadedPics(view).get(i)).pics.get(0)).picId + ",";
			}
			// The network work runs off the UI thread, and its outcome comes back through the
			// view's handler.
			new Thread(new SubmitRunnable(this, imgList)).start();
		} else {
			Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.eval_alert_submit_empty, Toast.LENGTH_SHORT).show();
		}
		
	}
	
}
