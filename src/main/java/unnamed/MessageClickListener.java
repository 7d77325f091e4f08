/*
 * Opens the detail panel for a history message when its detail button is clicked. It looks up the
 * detail item whose id matches the message's detailId. It fills the panel's square image, title
 * and status, then slides the panel down into view over 500 ms. ZoomAnimationListener and
 * ZoomCloseClickListener reach the list view through this listener's adapter field.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 消息点击监听
 * 
 */
final class MessageClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the animation and close listeners can reach the list view and activity.
	 */
	final HistoryAdapter adapter;

	private HistoryMessage active;

	MessageClickListener(HistoryAdapter adapter, HistoryMessage active) {
		this.adapter = adapter;
		this.active = active;
	}

	@Override
	public final void onClick(View v) {
		// With no detail items loaded, a click does nothing.
		if (WeShopMessageHistroyListView.getDetailItems(adapter.listView) != null) {
			for (Object element : WeShopMessageHistroyListView.getDetailItems(adapter.listView)) {
				DetailItem item = (DetailItem) element;
				// The first matching id wins; the break stops the search there.
				if (item.id == active.detailId) {
					// The image is a square of three fifths of the screen width, e.g. 432 px on a
					// 720 px screen.
					int maxWidth = adapter.activity.screenWidth * 3 / 5;
					WeShopMessageHistroyListView.getDetailImage(adapter.listView).getLayoutParams().width = maxWidth;
					WeShopMessageHistroyListView.getDetailImage(adapter.listView).getLayoutParams().height = maxWidth;
					WeShopMessageHistroyListView.getDetailImage(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
					adapter.activity.imageLoader.loadImage(adapter.activity, ApiClient.getImageUrl(adapter.activity, item.imageUrl, maxWidth, maxWidth), WeShopMessageHistroyListView.getDetailImage(adapter.listView), adapter.activity.defaultImage, maxWidth, maxWidth, null, 0);
					WeShopMessageHistroyListView.getDetailTitle(adapter.listView).setText(item.title);
					WeShopMessageHistroyListView.getDetailStatus(adapter.listView).setText(item.status.getText());
					WeShopMessageHistroyListView.getDetailPanel(adapter.listView).setVisibility(View.VISIBLE);

					// The Y offset runs from minus one screen height to 0, so the panel enters
					// from above the screen.
					TranslateAnimation animation = new TranslateAnimation(0, 0, adapter.activity.screenHeight * -1, 0);
					animation.setAnimationListener(new ZoomAnimationListener(this));
					animation.setDuration(500);
					WeShopMessageHistroyListView.getDetailPanel(adapter.listView).startAnimation(animation);
					// The close listener is replaced on every open so that it refers to this
					// listener.
					WeShopMessageHistroyListView.getCloseButton(adapter.listView).setOnClickListener(new ZoomCloseClickListener(this));
					break;
				}
			}
		}
	}
}
