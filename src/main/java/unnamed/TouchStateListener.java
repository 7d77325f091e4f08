/*
 * On each touch of the detail content, it notifies the base activity. It then stops the sliding
 * layout from taking touches while the gallery is shown and off position 0, and allows touches
 * otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class TouchStateListener implements TouchCallback
{
    private WeShopDetailPageView view;

    public TouchStateListener(WeShopDetailPageView v)
    {
        view = v;
    }

    @Override
    public final void onTouch(MotionEvent event)
    {
        WeShopDetailPageView.getBaseActivity(view).onContentTouched();
        // Returning the gallery to position 0, or hiding it, lets the sliding layout respond to
        // touches again.
        if (WeShopDetailPageView.isGalleryShown(view) && WeShopDetailPageView.getGallery(view).getSelectedItemPosition() != 0)
        {
            WeShopDetailPageView.getBaseActivity(view).slidingLayout.setTouchable(false);
        }
        else
        {
            WeShopDetailPageView.getBaseActivity(view).slidingLayout.setTouchable(true);
        }
    }
}
