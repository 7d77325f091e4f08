package cn.zhui.client2951893;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options: history, local settings, update check, share, account, about and log out. The
 * account rows are left out where the account parts are hidden ("HideAccount").
 */
public class OptionListActivity extends BaseActivity {
	public Handler handler = new Handler();
	public ListView listView;
	public boolean showIcons;
	public boolean fromUserInfo;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		setHeaderTitle(getString(R.string.data_modify_title), null);
		setContentView(new OptionListLayout(this, this));
	}

	public static ProgressDialog progressDialogOf(OptionListActivity a) {
		return a.progressDialog;
	}

	/** The rows, typed 1 to 7 in the order of the labels. */
	public static void loadOptions(OptionListActivity a) {
		boolean hideAccount = a.getIntent().getBooleanExtra("HideAccount", false);
		String[] labels = a.getResources().getStringArray(R.array.options);
		ArrayList items = new ArrayList();
		for (int type = 1; type <= labels.length; type++) {
			if (!hideAccount || (type != 5 && type != 7)) {
				items.add(new OptionItem(a, labels[type - 1], type));
			}
		}
		a.listView.setAdapter(new OptionListAdapter(a, a, items));
	}
}
