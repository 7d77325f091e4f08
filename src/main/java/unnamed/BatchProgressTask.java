/*
 * Moves the activity's content in fixed steps. The background method only counts the steps and
 * publishes one progress update per step. Each update then shifts the activity on the UI thread by
 * one full step, or by the leftover part on the last step. The activity's animating flag is set
 * before the run and cleared after it.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951893.BaseActivity;

public final class BatchProgressTask extends AsyncTask
{

	private BaseActivity activity;

	public BatchProgressTask(BaseActivity baseActivity)
	{
		activity = baseActivity;
	}

	// params: total distance, signed step size
	protected final Object doInBackground(Object params[])
	{
		// The cast requires the caller to pass an Integer array holding the total distance and
		// then the signed step.
		Integer values[] = (Integer[])params;
		// Rounds up so a remainder gets its own step: total 100 with step -30 gives 3 full steps
		// plus 1, so 4 updates. The step must be nonzero because the total is divided by it.
		int steps = values[0] / Math.abs(values[1]);
		if(values[0] % Math.abs(values[1]) != 0)
		{
			steps++;
		}
		for(int j = 0; j < steps; j++)
		{
			Integer progress[] = new Integer[3];
			progress[0] = values[0];
			progress[1] = values[1];
			progress[2] = j + 1;
			// Each update carries the total, the step and the 1-based step number, so the UI side
			// can work out each offset without keeping any state.
			publishProgress(progress);
		}

		return null;
	}

	protected final void onPostExecute(Object result)
	{
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute((Void)result);
	}

	protected final void onProgressUpdate(Object params[])
	{
		Integer values[] = (Integer[])params;
		// This is the distance left after k steps, which makes the last step move only what
		// remains. With total 100 and step -30, k=1 leaves 70 and gives an offset of -30. k=4
		// leaves -20 and gives -(30-20) = -10, so the four offsets sum to -100.
		int remaining = values[0] - Math.abs(values[1]) * values[2];
		int offset;
		if(values[1] < 0)
		{
			if(remaining > 0)
				offset = values[1];
			else
				offset = -(Math.abs(values[1]) - Math.abs(remaining));
		} else
		if(remaining > 0)
			offset = values[1];
		else
			offset = Math.abs(values[1]) - Math.abs(remaining);
		BaseActivity.moveBy(activity, offset);
	}

	/**
	 * Runs on the UI thread before the background work starts, so the animating flag is already
	 * set when the first update arrives.
	 */
	protected final void onPreExecute()
	{
		BaseActivity.setAnimating(activity, true);
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
