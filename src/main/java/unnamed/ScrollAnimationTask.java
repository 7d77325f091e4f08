package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

public final class ScrollAnimationTask extends AsyncTask{
	private WeShopPersonalCenterView view;

	ScrollAnimationTask(WeShopPersonalCenterView view)
	{
		super();
		this.view = view;
	}

	protected final Object doInBackground(Object[] params) {
		return this.runProgressLoop((Integer[])params);
	}
	
	protected final void onProgressUpdate(Object[] values) {
		Integer[] params = (Integer[])values;
		// For a total of 105 and a step of -10, step 11 gives 110 travelled and farther -5. The
		// last move is then -(10 - 5) = -5, so the moves add up to -105.
		int animDistance = Math.abs(params[1]) * params[2];
		int farther = params[0] - animDistance;
		int distance;
		if(params[1] < 0){
			if(farther > 0)
				distance = params[1];
			else
			{
				distance = -(Math.abs(params[1]) - Math.abs(farther));
			}
		} else {
			if(farther > 0)
				distance = params[1];
			else
			{
				distance = Math.abs(params[1]) - Math.abs(farther);
			}
		}
		WeShopPersonalCenterView.scrollHeader(this.view, distance);
	}
	
	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}	
	
	private Void runProgressLoop(Integer... param){
		// The step count is the total over the step size, rounded up: 100 / 10 gives 10 steps and
		// 105 / 10 gives 11. The step must not be zero.
		int times = param[0] / Math.abs(param[1]);
		if(param[0] % Math.abs(param[1]) != 0)
			times+=1;
		for(int i = 0; i < times; i++){
			publishProgress(new Integer[]{param[0], param[1], i + 1});
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
