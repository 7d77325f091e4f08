/*
 * Opens the picture picker from the evaluation view when at least one cover entry exists, passing
 * the first cover, a picker ActionItem and the selected pictures for a REQUEST_PAGE reply.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicturePickClickListener implements View.OnClickListener {
	/**
	 * Package-private so ShowMessageRunnable can reach the view.
	 */
	final WeShopEvaluationView view;
	
	public PicturePickClickListener(WeShopEvaluationView view2) {
		view = view2;
	}

	public final void onClick(View v) {
		if (WeShopEvaluationView.getCoverList(view).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
			ActionItem action = new ActionItem();
			action.actionType = ActionLauncher.PICTURE_PICKER;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(view).get(0));
			intent.putExtra("ActionItem", action);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
			WeShopEvaluationView.getActivity(view).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
		} else {
			// With no cover entries it posts ShowMessageRunnable to the view's handler, which
			// shows the server-error alert.
			WeShopEvaluationView.getHandler(view).post(new ShowMessageRunnable(this));
		}
	}

	
}
