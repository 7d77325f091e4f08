/*
 * Lists the user's receiver addresses. The constructor only inflates the layout and finds its
 * views. The activity and the list stay unset until setReceiverInfo runs, which must happen before
 * any accessor that uses them. reload runs AddressListLoader on a new thread, and updateList posts
 * notifyDataSetChanged back to the UI thread. The list result is shared through getReceiverList
 * and setReceiverList.
 */
package cn.zhui.client2951893.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.AddressListInit;
import unnamed.AddressListLoader;
import unnamed.AddressListResult;
import unnamed.AddressRefreshListener;
import unnamed.LoadingDialog;

/**
 * The user's receiver addresses: a row's "use" button returns its address to the caller (result
 * 10002), its "details" button opens it; the add button opens a new address, after which the list
 * loads again.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	/**
	 * Null until setReceiverInfo.
	 */
	private BaseActivity activity;
	private AddressListResult receiverList;
	private final Dialog progressDialog;
	private final ListView listView;
	private final View addButton;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_address_list, this);
		listView = (ListView) findViewById(R.id.address_list);
		addButton = findViewById(R.id.address_add);
		progressDialog = LoadingDialog.create(context);
	}

	public void setReceiverInfo(BaseActivity activity, AddressListResult list) {
		this.activity = activity;
		receiverList = list;
		activity.setHeaderTitle(activity.getString(R.string.address_title), null);
		// Registers the refresh listener, so results from screens opened here lead back to this
		// view.
		activity.addActivityResultCallback(new AddressRefreshListener(this));
		// Runs synchronously on the calling thread, not on a new one.
		new AddressListInit(this).run();
	}

	public static void reload(WeShopReceiverAddressMgtView v) {
		// Each call starts its own thread.
		new Thread(new AddressListLoader(v)).start();
	}

	/** Shows the list that is set now; called off the UI thread. */
	public static void updateList(final WeShopReceiverAddressMgtView v) {
		// post queues the refresh on the view's UI message queue. The cast needs the list's
		// adapter to be a BaseAdapter that has already been set.
		v.post(new Runnable() {
			public void run() {
				((BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
			}
		});
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView v) {
		return v.progressDialog;
	}

	public static AddressListResult getReceiverList(WeShopReceiverAddressMgtView v) {
		return v.receiverList;
	}

	public static void setReceiverList(WeShopReceiverAddressMgtView v, AddressListResult list) {
		v.receiverList = list;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView v) {
		return v.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView v) {
		return v.listView;
	}
}
