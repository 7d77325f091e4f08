package cn.zhui.client2951893;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.DismissClickListener;
import unnamed.DownloadHandler;
import unnamed.OrderCheckListener;
import unnamed.ActionItem;
import unnamed.PayOption;
import unnamed.PayOptionAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;
import unnamed.PayScreen;

/**
 * The pay screen: the pay types of the orders (extras "TID", or "TIDs" for the cart's orders,
 * and "PayTypeList"), each paid through its plugin. Back from the older pay screen or the UMS
 * plugin it asks whether the pay is done, and the server tells; the back key offers to stop
 * paying. "toUID" is the seller, "ResultCode" the result that the opener awaits after a pay.
 */
public class WeShopPayActivity extends Activity {
	public ArrayList items = new ArrayList();
	/** The plugin download's length and what has come of it, and the folder it is saved in. */
	public int total;
	public int downloaded;
	public String savePath;
	private long tid;
	private String tids;
	private long uid;
	private int requestCode;
	private boolean paying;
	private PayResponse payResponse;
	private ProgressDialog progressDialog;
	private Handler handler;
	private DownloadHandler downloadHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		tid = intent.getLongExtra("TID", 0);
		tids = intent.getStringExtra("TIDs") != null ? intent.getStringExtra("TIDs") : "";
		uid = intent.getLongExtra("toUID", 0);
		requestCode = intent.getIntExtra("ResultCode", 0);
		ArrayList types = (ArrayList) intent.getSerializableExtra("PayTypeList");
		for (int i = 0; types != null && i < types.size(); i++) {
			items.add(new PayOption(this, ((ActionItem) types.get(i)).title, ((ActionItem) types.get(i)).actionType));
		}
		File dir = getExternalFilesDir(null);
		savePath = (dir != null ? dir : getFilesDir()).getPath();
		handler = new PayResultHandler2(this);
		downloadHandler = new DownloadHandler(this, getMainLooper());
		setContentView(R.layout.weshop_pay);
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PayOptionAdapter(this, this));
	}

	/** Back from the older pay screen: was it paid? */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (paying) {
			paying = false;
			askPaid();
		}
	}

	/** Back from the UMS plugin (request 0): was it paid? */
	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		super.onActivityResult(request, result, data);
		if (request == 0) {
			askPaid();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		new PayScreen(this).confirmLeave();
		return true;
	}

	private void askPaid() {
		new AlertDialog.Builder(this).setTitle(R.string.app_tip).setMessage(R.string.pay_check_tip)
				.setPositiveButton(R.string.confirm, new OrderCheckListener(this, requestCode))
				.setNegativeButton(R.string.cancel, new DismissClickListener(this)).show();
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/** UMS pays need the account: the login opens. */
	public void showLogin() {
		DensityUtils.checkLogin(this);
	}

	public static boolean isLoggedIn(WeShopPayActivity a) {
		return MyApplication.loggedIn;
	}

	public static String getTids(WeShopPayActivity a) {
		return a.tids;
	}

	public static long getTid(WeShopPayActivity a) {
		return a.tid;
	}

	public static long getUid(WeShopPayActivity a) {
		return a.uid;
	}

	public static int getRequestCode(WeShopPayActivity a) {
		return a.requestCode;
	}

	public static PayResponse getPayResponse(WeShopPayActivity a) {
		return a.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity a, PayResponse response) {
		a.payResponse = response;
	}

	/** The secure-pay plugin's answers come here, and the pay check's outcome is posted here. */
	public static Handler getHandler(WeShopPayActivity a) {
		return a.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopPayActivity a) {
		return a.progressDialog;
	}

	public static void setProgressDialog(WeShopPayActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}

	/** A wait dialog with the message, not shown yet. */
	public static ProgressDialog createDialog(WeShopPayActivity a, Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		return dialog;
	}

	/** An older pay screen opens: on the return the screen asks whether it was paid. */
	public static void setPaying(WeShopPayActivity a, boolean paying) {
		a.paying = paying;
	}

	/** The plugin download's step (0 start, 1 progress, 2 done, -1 failed) to the download dialog; a failed one may be closed. */
	public static void updateProgress(WeShopPayActivity a, int what) {
		Message message = a.downloadHandler.obtainMessage(what);
		if (what == -1) {
			message.getData().putString("error", a.getString(R.string.umspay_download_failed));
			a.progressDialog.setCancelable(true);
		}
		a.downloadHandler.sendMessage(message);
	}

	/** The download dialog closes and the phone is asked to install the file. */
	public static void installApk(WeShopPayActivity a, String path) {
		a.dismissProgress();
		a.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive"));
	}
}
