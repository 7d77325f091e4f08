/*
 * Cancel button handler that sets result 1, opens BaseActivity with an ORDER_FINISH action
 * carrying buyok false and the activity's uid, and then finishes the activity. Unlike
 * OrderPaidRunnable, it sends no result code and calls finish after starting the new activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.WeShopPayActivity;

final class PayCancelListener implements DialogInterface.OnClickListener {
	private PayScreen host;
	PayCancelListener(PayScreen host){
		this.host = host;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		host.activity.setResult(1);
		Intent intent2 = new Intent(host.activity.getBaseContext(),BaseActivity.class);
    	ActionItem action2 = new ActionItem();
    	action2.actionType = ActionLauncher.ORDER_FINISH;
    	intent2.putExtra("buyok", false);
    	intent2.putExtra("toUID", WeShopPayActivity.getUid(host.activity));
    	intent2.putExtra("ActionItem", action2);
    	host.activity.startActivityForResult(intent2, BaseActivity.REQUEST_PAGE);
		host.activity.finish();
		
	}
}
