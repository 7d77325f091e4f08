package cn.zhui.client2951893;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import java.util.Calendar;

import unnamed.ApiClient;
import unnamed.ZhuiNotice;

/**
 * Asks the server for new content at the set interval, within the set hours, while notices in
 * the background are on; what is new shows in AlarmAlert.
 */
public class CheckNewService extends Service {
	private final Handler handler = new Handler();
	private final Runnable poll = new Runnable() {
		public void run() {
			SharedPreferences prefs = prefs(CheckNewService.this);
			int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			if (hour >= Integer.parseInt(prefs.getString("starttime", "0")) && hour < Integer.parseInt(prefs.getString("endtime", "24"))) {
				new Thread(new Runnable() {
					public void run() {
						check();
					}
				}).start();
			}
			handler.postDelayed(this, Long.parseLong(prefs.getString("interval", "30")) * 60000);
		}
	};

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("cn.zhui.client2951893_preferences", Context.MODE_PRIVATE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(poll);
		if (!prefs(this).getBoolean("bgnotification", true)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		handler.post(poll);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(poll);
		super.onDestroy();
	}

	private void check() {
		try {
			long lastId = prefs(this).getLong("NewLastID", 0);
			ZhuiNotice notice = ApiClient.checkNew(this, lastId);
			if (notice.status.success && notice.newLastId > lastId) {
				prefs(this).edit().putLong("NewLastID", notice.newLastId).commit();
				show(this, notice);
			}
		} catch (Exception e) {
			ApiClient.log("check new: " + e);
		}
	}

	/** Shows the notice over whatever is on the screen, with a buzz if the settings ask for one. */
	public static void show(Context context, ZhuiNotice notice) {
		if (prefs(context).getBoolean("vibrate", true)) {
			((Vibrator) context.getSystemService(VIBRATOR_SERVICE)).vibrate(500);
		}
		context.startActivity(new Intent(context, AlarmAlert.class).putExtra("ZhuiNotice", notice).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
