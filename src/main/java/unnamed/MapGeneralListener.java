/*
 * Receives network and permission state callbacks from the Baidu map SDK. It logs each error code
 * and shows a generic error toast through the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener
{
	public final void onGetNetworkState(int error)
	{
		ApiClient.debug("MyGeneralListener", "onGetNetworkState error is " + error);

		Toast
			.makeText
			(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.error),
				Toast.LENGTH_LONG
			)
			.show();
	}

	public final void onGetPermissionState(int error)
	{
		ApiClient.debug("MyGeneralListener", "onGetPermissionState error is " + error);

		// Only an error value of 0 shows the toast and clears the application's permissionOk flag;
		// other values are only logged.
		if (error == 0)
		{
			Toast
				.makeText
				(
					MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.error),
					Toast.LENGTH_LONG
				)
				.show();

			MyApplication.instance.permissionOk = false;
		}
	}
}
