/*
 * Binds the push token with the server when needed, then starts the background service that
 * matches the configured check type. For the socket type, the token is sent when it was never sent
 * or differs from the stored TSID. Both prefs are updated only after the request returns. Next it
 * starts the http polling service or the socket push service, unless that service is already
 * running. Any exception clears TSID and haveSend, so the next run sends the token again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2951893.CheckNewService;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.main;
import cn.zhui.push.TuisongService;

public final class ServiceStarterRunnable implements Runnable {

    private Context context;

    public ServiceStarterRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            ApiClient.log("mSPUtil.getBoolean(haveSend) = " + main.prefs().getBoolean("haveSend"));
            ApiClient.log("mSPUtil.getString(TSID) = " + main.prefs().getString("TSID"));
            ApiClient.log("TSID = " + main.token);
            if ((!main.prefs().getBoolean("haveSend") || !main.prefs().getString("TSID").equals(main.token)) && this.context.getString(R.string.checknewtype).equals("socket")) {
                ApiClient.log("sendToken");
                Context context = this.context;
                String token = main.token;
                String url = UrlBuilder.baseUrl(context, "") + "/apns/Bind." + UrlBuilder.extension;
                url = url + "?TOKEN=" + token + UrlBuilder.commonParams(context);
                // The parsed response is not kept. If this call throws, the two prefs below are
                // never written and the catch resets them.
                new PasswordEditResult(HttpClient.request(context, url, 0, false, true));
                main.prefs().putString("TSID", main.token);
                main.prefs().putBoolean("haveSend", true);
                ApiClient.log("saveToken");
            }
            ApiClient.log("startService");
            // At most one of these two service checks can pass, because checknewtype holds a
            // single value.
            if ((this.context.getString(R.string.checknewtype).equals("http")) && (!main.isServiceRunning(this.context, "cn.zhui.client2951893.CheckNewService"))) {
                this.context.startService(new Intent(this.context, CheckNewService.class));
            }
            if ((this.context.getString(R.string.checknewtype).equals("socket")) && (!main.isServiceRunning(this.context, "cn.zhui.push.TuisongService"))) {
                this.context.startService(new Intent(this.context, TuisongService.class));
            }
            ApiClient.log("startServiceOK");
        } catch (Exception e) {
            e.printStackTrace();
            main.prefs().putString("TSID", "");
            main.prefs().putBoolean("haveSend", false);
        }
    }
}
