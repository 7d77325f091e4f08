/*
 * Counts down on a background thread while the login view's code button shows the seconds left.
 * onPreExecute disables the button, countdown publishes each number from the start value down to 0
 * at one-second steps, onProgressUpdate writes it into the button text, and onPostExecute
 * re-enables the button with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951893.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	private WeShopLoginView view;

	CountdownTask(WeShopLoginView wslView) {
		this.view = wslView;
	}

	protected final Object doInBackground(Object[] params) {
		return countdown((Integer[]) params);
	}

	protected final void onPostExecute(Object result) {
		WeShopLoginView.getCodeButton(this.view).setEnabled(true);
		WeShopLoginView.getCodeButton(this.view).setText(R.string.get_code);
	}

	protected final void onProgressUpdate(Object[] values) {
		// The countdown string has its "#" replaced by the current number.
		values = (Integer[]) values;
		WeShopLoginView.getCodeButton(this.view).setText(
				WeShopLoginView.getActivity(this.view).getString(R.string.code_countdown)
						.replace("#", String.valueOf(values[0])));
	}

	protected final void onPreExecute() {
		WeShopLoginView.getCodeButton(this.view).setEnabled(false);
	}

	/**
	 * For a start value of 60 it publishes 60, 59, ... 0, which is 61 updates over about 61
	 * seconds.
	 */
	private Void countdown(Integer... params) {
		int i = params[0];
		for (; i >= 0; i--) {
			publishProgress(new Integer[] { i });
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException interruptedException) {
				interruptedException.printStackTrace();
			}
		}
		return null;
	}
}
