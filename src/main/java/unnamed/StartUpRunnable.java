/*
 * Runs the startup flow off the UI thread. It reads the saved login string, chooses how to get a
 * logged-in user, and then blocks on the shared latch. A stored login enters the app and counts
 * the latch down directly. Without one, it posts either a no-registration dialog or automatic
 * registration to the main handler, and waits for the latch to be released elsewhere. After the
 * wait, content loading continues only when a login string is set. Any exception stops loading and
 * posts an error dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.main;

public final class StartUpRunnable implements Runnable {

    final main activity;

    public StartUpRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            ApiClient.debug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
            main.handler().post(new PostRunnable(this));

            SharedPreferences pref = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            main.setPrefStore(activity, new PrefStore(pref));
            String loginStr = main.prefStore(this.activity).getString("loginstr");
            UrlBuilder.loginStr = loginStr;
            // The stored login takes this branch only while registered is false. Once registered
            // is true, a non-empty login falls to the last branch, which does the same work.
            if ((!loginStr.equals("")) && (!main.registered)) {
                ApiClient.log("has reg");
                main.registered = true;
                UrlBuilder.loginStr = loginStr;
                main.enterApp(this.activity);
                main.latch().countDown();
                ApiClient.debug("ZhuiDebug", "latch.countDown()");
            } else if ((loginStr.equals("")) && (this.activity.getString(R.string.canreg).equals(""))) {
                ApiClient.log("no reg,no reg");
                main.handler().post(new NoRegDialog(this));
            } else if ((loginStr.equals("")) && (!this.activity.getString(R.string.canreg).equals(""))) {
                ApiClient.log("no reg,auto reg");
                main.handler().post(new AutoRegRunnable(this));
            } else {
                ApiClient.log("has login");
                UrlBuilder.loginStr = loginStr;
                main.enterApp(this.activity);
                main.latch().countDown();
                ApiClient.debug("ZhuiDebug", "latch.countDown()");
            }

            ApiClient.debug("ZhuiDebug", "latch.await()");
            // Blocks this thread until a countdown elsewhere releases it. The auto-registration
            // success path counts down on the UI thread, so this wait cannot run there.
            main.latch().await();


            ApiClient.debug("ZhuiDebug", "username = " + pref.getString("username", ""));
            // An empty login string here means registration did not produce one, so the content
            // load is skipped.
            if (!UrlBuilder.loginStr.equals("")) {
                main.afterLoad(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            main.setLoading(this.activity, false);
            main.handler().post(new ErrorDialog(this, e));
            return;
        }
        ApiClient.debug("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
    }
}
