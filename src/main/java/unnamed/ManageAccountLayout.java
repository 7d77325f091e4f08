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
		inflate(context, 0x7f030061, this);
		manageAccountActivity.listView = (ListView)findViewById(0x7f0a014e);
		manageAccountActivity.listView.setDividerHeight(1);
		ListView listView = manageAccountActivity.listView;
		String items[] = new String[4];
		items[0] = manageAccountActivity.getString(0x7f0700a5);
		items[1] = manageAccountActivity.getString(0x7f070041);
		items[2] = manageAccountActivity.getString(0x7f0700a7);
		items[3] = manageAccountActivity.getString(0x7f0700a8);
		listView.setAdapter(new ArrayAdapter(manageAccountActivity, android.R.layout.simple_list_item_1, items));
		manageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, manageAccountActivity));
		manageAccountActivity.setHeaderTitle(getResources().getString(0x7f070063), null);
	}
}
