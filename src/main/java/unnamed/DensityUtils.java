package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.R;

import java.io.ByteArrayOutputStream;

/** Screen and device helpers. */
public final class DensityUtils {

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The id of the layout resource that the name gives. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** The login gate: true when the user is logged in; else it opens the phone login and says no. */
	public static boolean checkLogin(Context context) {
		if (MyApplication.loggedIn) {
			return true;
		}
		ActionItem item = new ActionItem();
		item.title = context.getString(R.string.login);
		context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("Login", true));
		return false;
	}

	/** The picture as JPEG bytes, at full quality or at 80 when small is asked. */
	public static byte[] compress(Bitmap bitmap, boolean small) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, small ? 80 : 100, out);
		return out.toByteArray();
	}
}
