/*
 * Builds the manage-account screen. It fills a list with four fixed entries and stores the list
 * view on the activity. It then attaches the click listener that maps each row position to a
 * screen, and it sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{

	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity manageAccountActivity, Context context)
	{
		super(context);
		activity = manageAccountActivity;
		inflate(context, R.layout.manage_account, this);
		// The list view is stored on the activity's public field, which makes it available to the
		// activity as well as to this layout.
		manageAccountActivity.listView = (ListView)findViewById(R.id.account_list);
		manageAccountActivity.listView.setDividerHeight(1);
		ListView listView = manageAccountActivity.listView;
		// The order of these entries is the contract with ManageAccountItemClickListener, which
		// switches on the row position.
		String items[] = new String[4];
		items[0] = manageAccountActivity.getString(R.string.change_username);
		items[1] = manageAccountActivity.getString(R.string.change_password);
		items[2] = manageAccountActivity.getString(R.string.switch_account);
		items[3] = manageAccountActivity.getString(R.string.user_info);
		// The simple_list_item_1 layout shows each string as a single line of text.
		listView.setAdapter(new ArrayAdapter(manageAccountActivity, android.R.layout.simple_list_item_1, items));
		manageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, manageAccountActivity));
		manageAccountActivity.setHeaderTitle(getResources().getString(R.string.manage_account), null);
	}
}
