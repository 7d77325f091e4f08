package unnamed;

import android.app.Activity;

import com.unionpay.BankCardPay;

/** Starts the bank-card plugin with the pay data in the mode given ("00"): 0 when it took them, else it is missing. */
public final class PayVerifier {

	public static int verify(Activity activity, String spId, String sysProvider, String payData, String mode) {
		return BankCardPay.startPay(activity, spId, sysProvider, payData, mode);
	}
}
