package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951893.RegActivity;

/** Not logged in: the registration screen takes the place of the account info. */
final class LoginNeutralListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	LoginNeutralListener(LogoutClickListener listener) {
		this.parent = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.parent.owner.activity.startActivity(new Intent(this.parent.owner.activity, RegActivity.class).putExtra("isExtends", true));
		this.parent.owner.activity.finish();
	}
}
