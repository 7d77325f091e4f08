/*
 * Starts the APK download when its dialog button is clicked. It builds a horizontal,
 * non-cancelable progress dialog, stores it in the activity and shows it, then starts
 * ApkDownloadThread and closes the prompt dialog. The dialog is stored before the thread starts
 * because DownloadHandler reads it back through getProgressDialog on every progress message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener
{
	
	/**
	 * Package-visible so ApkDownloadThread can reach the activity's download fields through this
	 * listener.
	 */
	final WeShopPayActivity activity;
	
	public DownloadClickListener(WeShopPayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		//创建ProgressDialog
		WeShopPayActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
		//设置进度条风格，风格为长形
		WeShopPayActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		//设置ProgressDialog 标题
		WeShopPayActivity.getProgressDialog(activity).setTitle(activity.getResources().getString(R.string.app_tip));
		//设置ProgressDialog 提示信息
		WeShopPayActivity.getProgressDialog(activity).setMessage(activity.getResources().getString(R.string.umspay_downloading));
		//设置ProgressDialog 的进度条是否不明确
		WeShopPayActivity.getProgressDialog(activity).setIndeterminate(false);
		//设置ProgressDialog 是否可以按退回按键取消
		WeShopPayActivity.getProgressDialog(activity).setCancelable(false);
		//设置ProgressDialog 点击空白地方不取消
		WeShopPayActivity.getProgressDialog(activity).setCanceledOnTouchOutside(false);
		// Progress begins here; DownloadHandler sets the maximum to 100 when it receives the start
		// code.
		WeShopPayActivity.getProgressDialog(activity).setProgress(0);
		WeShopPayActivity.getProgressDialog(activity).incrementProgressBy(1);
		
		//让ProgressDialog显示
		WeShopPayActivity.getProgressDialog(activity).show();
		//启动线程开始下载
		new ApkDownloadThread(this).start();
		dialog.dismiss();
	}
}
