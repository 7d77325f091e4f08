/*
 * Shows a server payment result on the calling thread, which OrderPayTask reaches from
 * onPostExecute on the UI thread. When the status carries actions, only the first is handed to
 * AlertDialogActivity, along with its UI control, the return code and the success flag. Otherwise
 * a plain alert shows the return code with an OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.AlertDialogActivity;

import java.io.Serializable;
import cn.zhui.client2951893.BaseActivity;

final class PayResultDialogTask implements
		Runnable {
	final PayScreen owner;
	final PayResponse result;
	PayResultDialogTask(
			PayScreen owner,
			PayResponse result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		if (this.result.status.actions != null
				&& this.result.status.actions.size() > 0) {
			//如果有操作，把操作返回给客户端做处理
			
			Intent intent = new Intent(
					this.owner.activity,
					AlertDialogActivity.class);
			intent.putExtra("ReturnCode",
					this.result.status.returnCode);
			intent.putExtra("Status",
					this.result.status.success);
			intent.putExtra("UIControl",
					((ActionItem) this.result.status.actions
							.get(0)).uiControl);
			// The cast needs the ActionItem to be Serializable at runtime, or a ClassCastException
			// is thrown.
			intent.putExtra("ActionItem",
					(Serializable) this.result.status.actions
							.get(0));
			
			this.owner.activity.startActivityForResult(
					intent,
					BaseActivity.REQUEST_PAGE);
			
		} else {
			new AlertDialog.Builder(
					this.owner.activity)
							.setIcon(
									R.drawable.ic_launcher)
							.setTitle(
									R.string.app_tip)
							.setMessage(
									this.result.status.returnCode)
							.setNegativeButton(
									R.string.ok,
									new ResultDialogButtonListener(
											this))
											.show();
		}
	}
	
}
