/*
 * Applies download progress messages to the activity's progress dialog, on the thread of the
 * looper it is built with. msg.what selects the phase: 0 sets the maximum to 100, 1 sets the
 * percentage, 2 changes the message and installs the saved APK, and -1 shows the text under the
 * "error" key of the message data. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.WeShopPayActivity;

public final class DownloadHandler extends Handler
{
	private WeShopPayActivity activity;
	
	public DownloadHandler(WeShopPayActivity activity,Looper mainLooper)
	{
		super(mainLooper);
		
		this.activity = activity;
		
	}

	@Override
	public final void handleMessage(Message msg)
	{
		if(!Thread.currentThread().isInterrupted())
		{
			Log.i("msg what",String.valueOf(msg.what));
			
			switch(msg.what)
			{
				case 0:
				{
					//开始下载
					WeShopPayActivity.getProgressDialog(this.activity).setMax(100);
					break;
				}
				case 1:
				{
					//更新进度
					int progress = this.activity.downloaded*100/this.activity.total;
					WeShopPayActivity.getProgressDialog(this.activity).setProgress(progress);
					break;
				}
				case 2:
				{
					//完成
					WeShopPayActivity.getProgressDialog(this.activity).setMessage(activity.getResources().getString(R.string.dialog_cancel));
					
					//打开APK文件
					WeShopPayActivity.installApk(this.activity,this.activity.savePath+"/"+"umspay"+".apk");
					break;
				}
				//错误提示
				case -1:
				{
					String text = msg.getData().getString("error");
					WeShopPayActivity.getProgressDialog(this.activity).setMessage(text);
					break;
				}
				default:
					break;
			}
		}
		
		super.handleMessage(msg);
	}
	
}
