package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity changeUsernameActivity, Context context)
	{
		super(context);
		activity = changeUsernameActivity;
		inflate(context, 0x7f030011, this);
		EditText passwordText = (EditText)findViewById(0x7f0a0048);
		EditText newUsernameText = (EditText)findViewById(0x7f0a0049);
		((TextView)findViewById(0x7f0a004b)).setOnClickListener(new UsernameSubmitListener(this, changeUsernameActivity, passwordText, newUsernameText));
		changeUsernameActivity.setHeaderTitle(getResources().getString(0x7f0700a5), null);
	}
}
