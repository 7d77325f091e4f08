/*
 * Stand-in for the UMS pay plugin's screen, which takes the pay data ("xml") and ends with the
 * pay's outcome: billing is not rebuilt here. It takes no payment: it ends at once, cancelled.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
