package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951893.view.WeShopLoginView;

/**
 * Disables the code button, counts down once per second, then re-enables the button and resets its
 * label.
 */
public final class CountdownTask extends AsyncTask {
	private WeShopLoginView view;

	CountdownTask(WeShopLoginView wslView) {
		this.view = wslView;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return countdown((Integer[]) paramArrayOfObject);
	}

	protected final void onPostExecute(Object paramObject) {
		WeShopLoginView.getCodeButton(this.view).setEnabled(true);
		WeShopLoginView.getCodeButton(this.view).setText(2131165630);
	}

	protected final void onProgressUpdate(Object[] paramArrayOfObject) {
		// The first value replaces "#" in the label string.
		paramArrayOfObject = (Integer[]) paramArrayOfObject;
		WeShopLoginView.getCodeButton(this.view).setText(
				WeShopLoginView.getActivity(this.view).getString(2131165609)
						.replace("#", String.valueOf(paramArrayOfObject[0])));
	}

	protected final void onPreExecute() {
		WeShopLoginView.getCodeButton(this.view).setEnabled(false);
	}

	/**
	 * Counts from the given start down to 0 inclusive. A start of 60 gives 61 ticks of about one
	 * second each.
	 */
	private Void countdown(Integer... paramVarArgs) {
		int i = paramVarArgs[0];
		for (; i >= 0; i--) {
			publishProgress(new Integer[] { i });
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException localInterruptedException) {
				// An interrupted sleep is logged, and the countdown goes on with the next tick.
				localInterruptedException.printStackTrace();
			}
		}
		return null;
	}
}
