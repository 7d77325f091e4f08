/*
 * Touch listener that ignores the grid view it is built with and always returns false, so no touch
 * event is consumed and each one goes on to normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.view.CListGridView;

public final class NoopTouchListener implements View.OnTouchListener {

    public NoopTouchListener(CListGridView gridView) {
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
