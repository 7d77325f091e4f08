/*
 * Opens the picture picker when the add tile of a PicGridAdapter grid is tapped, handing over the
 * first cover entry, a picker ActionItem and the pictures already chosen; the reply comes back
 * under request code REQUEST_PAGE, which PicturePickResultHandler handles.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPicClickListener implements View.OnClickListener {
	private PicGridAdapter adapter;
	
	AddPicClickListener(PicGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.view), BaseActivity.class);
		ActionItem action = new ActionItem();
		action.actionType = ActionLauncher.PICTURE_PICKER;
		// Only the first cover entry is sent to the picker.
		intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(adapter.view).get(0));
		intent.putExtra("ActionItem", action);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.view));
		WeShopEvaluationView.getActivity(adapter.view).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
	}

}
