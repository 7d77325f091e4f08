/*
 * Send-code button handler: the phone field must be non-empty and exactly 11 characters long,
 * otherwise an error is toasted. A valid number starts PhoneCodeSendTask on a new thread and a
 * CountdownTask from 60 that keeps the button disabled.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopLoginView;

public final class PhoneCodeClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;
	
	public PhoneCodeClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() == 0)
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.phone_empty, Toast.LENGTH_LONG).show();
		else if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() != 11)
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.phone_invalid, Toast.LENGTH_LONG).show();
		else {
			new Thread(new PhoneCodeSendTask(this)).start();
			// The countdown starts at once, whether or not the send request later succeeds.
			new CountdownTask(loginView).execute(new Integer[] { java.lang.Integer.valueOf(60) });
		}
	}
}
