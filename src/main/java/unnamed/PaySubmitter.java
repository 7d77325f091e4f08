package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.alipay.android.app.SecurePay;

/** Hands pay data to the secure-pay plugin on a thread, and its answer to the handler as message what (obj: the answer). */
public final class PaySubmitter {

	public boolean submit(final String payData, final Handler handler, final int what, final Activity activity) {
		new Thread() {
			@Override
			public void run() {
				handler.sendMessage(handler.obtainMessage(what, SecurePay.pay(activity, payData)));
			}
		}.start();
		return true;
	}
}
