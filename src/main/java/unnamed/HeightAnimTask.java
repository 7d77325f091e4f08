/*
 * Animates a panel's height in steps: doInBackground publishes (total, step, index) triples with
 * short sleeps, and onProgressUpdate, on the UI thread, turns each into a height change for
 * adjustPanelHeight. onPreExecute sets the animating flag and onPostExecute flips the collapsed
 * flag and clears it, which ExpandClickListener2 relies on.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class HeightAnimTask extends AsyncTask<Integer, Integer, Void>{
	private WeShopDetailPageView detailView;
	
	HeightAnimTask(WeShopDetailPageView v) {
		detailView = v;
	}
	
	/**
	 * Each call yields one step's change: the full step until the running sum would pass the
	 * total, then only the remainder. For total 100 and step 15, steps 1 to 6 give 15 and step 7
	 * gives 10; for step -22, steps 1 to 4 give -22 and step 5 gives -12.
	 */
	protected final void onProgressUpdate(Integer... values) {
		int curV = values[1]*values[2];
		int diff = values[0]-Math.abs(curV);
		int fixedVal;
		if (values[1] < 0) {
			fixedVal = diff > 0? values[1] : -(Math.abs(values[1])-Math.abs(diff));
		} else {
			fixedVal = diff > 0? values[1] : Math.abs(values[1])-Math.abs(diff);
		}
		WeShopDetailPageView.adjustPanelHeight(detailView, fixedVal);
	}
	
	protected final void onPostExecute(Void result) {
		
		// The flag still holds the state from before the run, so after a run started from the
		// expanded state the panel is hidden.
		if (!WeShopDetailPageView.isCollapsed(detailView)) {
			WeShopDetailPageView.getDetailPanel(detailView).setVisibility(View.INVISIBLE);
		}
		WeShopDetailPageView.setCollapsed(detailView, !WeShopDetailPageView.isCollapsed(detailView));
		WeShopDetailPageView.setAnimating(detailView, false);
		super.onPostExecute(result);
	}
	
	protected final void onPreExecute() {
		WeShopDetailPageView.setAnimating(detailView, true);
		// onPreExecute runs on the UI thread, so this priority change applies to that thread.
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}
	
	
	protected final Void doInBackground(Integer... params) {
		if(params.length != 2){
            return null;
        }
		// Rounds up so a last partial step covers the rest, e.g. 100 over 15 gives 7 steps.
		int count=params[0]/Math.abs(params[1]);
		if(params[0]%Math.abs(params[1])!=0){
			count++;
		}
		
		int j;
		for(j=0;j<count;j++){
			publishProgress(params[0],params[1],j+1);
			try {
			Thread.sleep(2);
			} catch (InterruptedException e) {
			e.printStackTrace();
			}
		}
		int h;
		// when expanding, overshoot by 10% and settle back
		if(params[1] > 0) {
			// For total 100 and step 15, h is 10, the quarter step 3 and count 4; the first loop
			// passes changes summing to -10 and the second changes summing to +10.
			h = 10 * params[0] / 100;
			count = h/ Math.abs(params[1]/4);
			if(h%Math.abs(params[1]/4)!=0){
				count++;
			}
			for(j=0;j<count;j++){
				publishProgress(h,-params[1]/4,j+1);
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for(j=0;j<count;j++){
				publishProgress(h,params[1]/4,j+1);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
}
