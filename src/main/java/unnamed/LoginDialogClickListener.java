/*
 * Dialog button handler that opens the login activity with isExtends set to true. It reaches the
 * activity through the owner dialog's owner and expects the result under request code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951893.LoginActivity;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    private NoRegDialog owner;

    LoginDialogClickListener(NoRegDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.owner.owner.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.owner.activity.startActivityForResult(intent, 1);
    }
}
