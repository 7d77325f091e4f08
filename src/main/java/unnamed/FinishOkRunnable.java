/*
 * Posted to the UI handler after the server-URL submit succeeds: shows a done toast, sets result
 * code 60235 on the activity and closes it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopEvaluationView;

final class FinishOkRunnable implements Runnable {
	private SubmitRunnable parent;
	
	FinishOkRunnable(SubmitRunnable submit) {
		parent = submit;
	}

	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(parent.parent.view), R.string.eval_submit_done, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(parent.parent.view).setResult(60235);
		WeShopEvaluationView.getActivity(parent.parent.view).finish();

	}

}
