/*
 * Downloads an APK on a background thread from the URL in the umspay_url string resource into the
 * activity's savePath, and reports progress through WeShopPayActivity.updateProgress. It shares
 * total and downloaded with the activity, and DownloadHandler divides them to get a percentage, so
 * both are set before the first report. The phase codes are 0 at start, 1 after each chunk, 2 when
 * done and -1 on any exception; DownloadHandler switches on these same values.
 */
package unnamed;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread
{
	
	private DownloadClickListener owner;
	ApkDownloadThread(DownloadClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		try
		{	
			HttpURLConnection httpURLConnection;
			InputStream inputStream;
			
			URL url = new URL(owner.activity.getString(R.string.umspay_url));
			httpURLConnection = (HttpURLConnection)url.openConnection();
			inputStream = httpURLConnection.getInputStream();
			
			// HttpURLConnection gives -1 here when the server sends no length.
			owner.activity.total = httpURLConnection.getContentLength();
			
			// DownloadHandler passes this same path to installApk on code 2.
			File saveFile = new File(owner.activity.savePath + "/" + "umspay" + ".apk");
			FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
			
			byte buffer[] = new byte[1024];
			int readLength;
			
			owner.activity.downloaded = 0;
			
			WeShopPayActivity.updateProgress(this.owner.activity,0);
			
			while((readLength = inputStream.read(buffer)) != -1)
			{
				fileOutputStream.write(buffer, 0, readLength);
				owner.activity.downloaded += readLength;
				WeShopPayActivity.updateProgress(this.owner.activity,1);
			}
			
			inputStream.close();
			fileOutputStream.close();
			
			WeShopPayActivity.updateProgress(this.owner.activity,2);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			WeShopPayActivity.updateProgress(this.owner.activity,-1);
		}
	}
}
