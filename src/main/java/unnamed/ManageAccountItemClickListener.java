/*
 * Opens an account-related screen chosen by the tapped row of the manage-account list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.ChangePasswordActivity;
import cn.zhui.client2951893.ChangeUsernameActivity;
import cn.zhui.client2951893.LoginActivity;
import cn.zhui.client2951893.ManageAccountActivity;
import cn.zhui.client2951893.UserInfoActivity;

final class ManageAccountItemClickListener
	implements AdapterView.OnItemClickListener
{

	private ManageAccountLayout layout;

	ManageAccountItemClickListener(ManageAccountLayout manageAccountLayout, ManageAccountActivity manageAccountActivity)
	{
		layout = manageAccountLayout;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position, long id)
	{
		Intent intent = new Intent();
		// Row positions follow the item order in ManageAccountLayout: 0 change username, 1 change
		// password, 2 switch account through the login screen, and 3 user info. Reordering those
		// strings requires changing this switch as well.
		switch(position)
		{
		case 0:
			intent.setClass(layout.activity, ChangeUsernameActivity.class);
			break;

		case 1:
			intent.setClass(layout.activity, ChangePasswordActivity.class);
			break;

		case 2:
			intent.setClass(layout.activity, LoginActivity.class);
			break;

		case 3:
			intent.setClass(layout.activity, UserInfoActivity.class);
			break;

		default:
			break;
		}
		// Every target screen receives the same isExtends flag set to true.
		intent.putExtra("isExtends", true);
		layout.activity.startActivity(intent);
	}
}
