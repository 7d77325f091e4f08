/*
 * Posted by PicturePickClickListener when there are no cover entries; shows the server-error
 * string in an alert through the evaluation view.
 */
package unnamed;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopEvaluationView;

final class ShowMessageRunnable implements Runnable {
	private PicturePickClickListener parent;
	
	ShowMessageRunnable(PicturePickClickListener pickClickListener) {
		parent = pickClickListener;
	}

	public final void run() {
		WeShopEvaluationView.showAlert(parent.view, WeShopEvaluationView.getActivity(parent.view), WeShopEvaluationView.getActivity(parent.view).getString(R.string.net_error_server));
	}

}
