package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{

	final ChangePasswordActivity activity;

	public ChangePasswordLayout(ChangePasswordActivity changePasswordActivity, Context context)
	{
		super(context);
		activity = changePasswordActivity;
		inflate(context, 0x7f030017, this);
		EditText oldPasswordText = (EditText)findViewById(0x7f0a0058);
		EditText newPasswordText = (EditText)findViewById(0x7f0a0059);
		((TextView)findViewById(0x7f0a005a)).setOnClickListener(new PasswordSubmitListener(this, changePasswordActivity, oldPasswordText, newPasswordText));
		changePasswordActivity.setHeaderTitle(getResources().getString(0x7f0700a6), null);
	}
}
