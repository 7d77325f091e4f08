/*
 * Fills the map card views from the activity's card info. It loads the image at the activity's
 * image size, sets the title, address, description and phone text, makes the phone row open the
 * dialer, and uses the title as the header. Because it touches views, it must run on the UI
 * thread.
 */
package unnamed;

import cn.zhui.client2951893.MapCardActivity;

public final class MapCardLoader
	implements Runnable
{

	final MapCardActivity activity;

	public MapCardLoader(MapCardActivity mapCardActivity)
	{
		activity = mapCardActivity;
	}

	public final void run()
	{
		// The same width and height are used for the image URL and for the loader, with the
		// activity's default image as the placeholder.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCardInfo(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getImageView(activity), activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCardInfo(activity).title);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
		MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCardInfo(activity).description);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
		// The listener holds this runnable so that it can reach the activity when the row is
		// clicked.
		MapCardActivity.getPhoneLayout(activity).setOnClickListener(new DialClickListener(this));
		activity.setHeaderTitle(MapCardActivity.getCardInfo(activity).title, null);
	}
}
