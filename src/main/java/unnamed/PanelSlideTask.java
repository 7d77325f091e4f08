/*
 * Moves a panel a set distance in small steps: animate runs on the background thread and publishes
 * one progress update per step with a 10 ms pause, and onProgressUpdate turns each update into a
 * slidePanel call. The parameters are the total distance and the signed step size.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class PanelSlideTask extends AsyncTask {

    private WeShopUserInfoView weShopUserInfoView;
    private static final int SLIDE_INTERVAL = 10;

    PanelSlideTask(WeShopUserInfoView weShopUserInfoView) {
        this.weShopUserInfoView = weShopUserInfoView;
    }

    private Void animate(Integer... Integers) {
        // Param: [0]slide Param,[1]slide Length,[2]slide step
        int steps = Integers[0] / Math.abs(Integers[1]);
        // A remainder adds one step: a distance of 95 with step -10 gives 95 / 10 = 9 with
        // remainder 5, so 10 steps.
        if (Integers[0] % Math.abs(Integers[1]) != 0) {
            steps++;
        }
        for (int step = 0; step < steps; step++) {
            publishProgress(new Integer[]{Integers[0], Integers[1], step + 1});
            try {
                Thread.sleep(SLIDE_INTERVAL);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return animate((Integer[]) params);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] i = (Integer[]) values;
        int tmp = Math.abs(i[1]) * i[2];
        // p is the distance still left after this step; in the example, steps 1 to 9 leave p > 0
        // and move -10, and step 10 leaves p = -5 and moves -(10 - 5) = -5, for a total of -95.
        int p = i[0] - tmp;
        int param = 0;
        // The last step only moves by what is left of the distance
        if (i[1] < 0) {
            if (p > 0) {
                param = i[1];
            } else {
                param = -(Math.abs(i[1]) - Math.abs(p));
            }
        } else {
            if (p > 0) {
                param = i[1];
            } else {
                param = Math.abs(i[1]) - Math.abs(p);
            }
        }
        WeShopUserInfoView.slidePanel(this.weShopUserInfoView,param);
    }

    @Override
    protected final void onPreExecute() {
        // Process.setThreadPriority acts on the calling thread, which for onPreExecute is the UI
        // thread; lower values mean higher priority.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

}
