/*
 * Stand-in for the secure-pay plugin, the pay app that takes an order's pay data and answers with
 * the pay's status: billing is not rebuilt here. It is always there and takes no payment: every
 * pay ends as one that the user cancelled (resultStatus 6001), with no signed result.
 */
package com.alipay.android.app;

import android.app.Activity;
import android.content.Context;

public final class SecurePay {
	public static boolean isInstalled(Context context) {
		return true;
	}

	public static String pay(Activity activity, String payData) {
		return "resultStatus={6001};memo={The payment was cancelled.};result={}";
	}
}
