/*
 * Drives pull-to-refresh on the user info panel. While a finger moves with a negative scroll
 * offset, the header's top margin follows half the offset, and a hint appears past -100. On
 * release the panel refreshes past -100 and otherwise hides the hint, and a PanelSlideTask slides
 * the header back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class UserInfoPanelTouchListener implements View.OnTouchListener {

    private WeShopUserInfoView view;

    public UserInfoPanelTouchListener(WeShopUserInfoView activity2) {
        this.view = activity2;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // ACTION_UP is handled here and again below; this part only chooses between refreshing and
        // hiding the hint.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (WeShopUserInfoView.getPullState(this.view).scrollOffset < -100) {
                WeShopUserInfoView.refresh(this.view);

            } else {
                WeShopUserInfoView.getRefreshHint(this.view).setVisibility(View.GONE);
            }

        }
        LinearLayout.LayoutParams hideMarginParam = (LinearLayout.LayoutParams) WeShopUserInfoView
                .getHeaderView(this.view).getLayoutParams();

        if (WeShopUserInfoView.getPullState(this.view).scrollOffset < 0
                && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (WeShopUserInfoView.getPullState(this.view).scrollOffset < -100) {
                WeShopUserInfoView.getRefreshHint(this.view).setVisibility(View.VISIBLE);
            }
            // If 150 dp is 300 px and the offset is -60, the top margin is -(300 + -30) = -270, so
            // 30 px of the header show.
            hideMarginParam.setMargins(
                    0,
                    -(DensityUtils.dipToPx(WeShopUserInfoView.getActivity(this.view), 150.0F) + WeShopUserInfoView
                            .getPullState(this.view).scrollOffset / 2), 0, 0);
            WeShopUserInfoView.getHeaderView(this.view).setLayoutParams(hideMarginParam);

        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_OUTSIDE) {

            // Slide the header back from where it was released
            int slideParam = DensityUtils.dipToPx(WeShopUserInfoView.getActivity(this.view), 150.0F)
                    - Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView
                            .getHeaderView(this.view).getLayoutParams()).topMargin);
            // slideParam is the part of the header still showing, 300 - 270 = 30 in the example,
            // so the task moves it by -10 three times.
            new PanelSlideTask(this.view).execute(new Integer[]{slideParam, -10});
        }

        // Returning false leaves the event unconsumed, so the view this listener sits on still
        // handles it.
        return false;
    }

}
