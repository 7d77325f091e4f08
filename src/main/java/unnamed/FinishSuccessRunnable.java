/*
 * Posted to the UI handler after a successful API submit: shows a done toast, sets result code 222
 * and finishes the activity, differing from FinishOkRunnable only in that code.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopEvaluationView;

final class FinishSuccessRunnable implements Runnable {
	private SubmitRunnable parent;
	
	FinishSuccessRunnable(SubmitRunnable submit) {
		parent = submit;
	}

	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(parent.parent.view), R.string.eval_submit_done, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(parent.parent.view).setResult(222);
		WeShopEvaluationView.getActivity(parent.parent.view).finish();
	}
}
