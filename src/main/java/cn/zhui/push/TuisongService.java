/*
 * Keeps one worker thread reading a line-based socket: it connects to the host:port in
 * push_server, stores the first line in main.token, runs ServiceStarterRunnable, then shows each
 * later line as a ZhuiNotice through CheckNewService.show. onDestroy closes the socket, which ends
 * the blocking read.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;


import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

import cn.zhui.client2951893.CheckNewService;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.main;
import unnamed.ApiClient;
import unnamed.ServiceStarterRunnable;
import unnamed.ZhuiNotice;
import android.content.Context;

/**
 * Keeps a socket to the push server: the first line it sends is this phone's token, which is
 * then bound to the user; each later line is a notice, shown in AlarmAlert.
 */
public class TuisongService extends Service implements Runnable {
	private Thread thread;
	private Socket socket;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A missing preference counts as on; when it is off, the service stops and asks not to be
		// restarted.
		if (!getSharedPreferences("cn.zhui.client2951893_preferences", Context.MODE_PRIVATE).getBoolean("bgnotification", true)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// thread is never cleared, so only the first start of this instance connects.
		if (thread == null) {
			thread = new Thread(this, "TuisongService");
			thread.start();
		}
		return START_STICKY;
	}

	public void run() {
		try {
			// A value without a ":port" part throws here, and like every failure below it is only
			// logged.
			String[] server = getString(R.string.push_server).split(":");
			socket = new Socket(server[0], Integer.parseInt(server[1]));
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			main.token = in.readLine();
			// Called directly, so it runs on this worker thread after the token is set.
			new ServiceStarterRunnable(this).run();
			for (String line; (line = in.readLine()) != null;) {
				CheckNewService.show(this, new ZhuiNotice(line));
			}
		} catch (Exception e) {
			ApiClient.log("push: " + e);
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
