/*
 * Stand-in for the bank-card pay plugin's starter: billing is not rebuilt here, and the plugin
 * app is not on this phone, so every start answers that it is missing.
 */
package com.unionpay;

import android.app.Activity;

public final class BankCardPay {
	public static final int PLUGIN_MISSING = -1;

	public static int startPay(Activity activity, String spId, String sysProvider, String payData, String mode) {
		return PLUGIN_MISSING;
	}
}
