package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951893.LoginActivity;

/** Not logged in: the login screen takes the place of the account info. */
final class LoginPositiveListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	LoginPositiveListener(LogoutClickListener listener) {
		this.parent = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.parent.owner.activity.startActivity(new Intent(this.parent.owner.activity, LoginActivity.class).putExtra("isExtends", true));
		this.parent.owner.activity.finish();
	}
}
