/*
 * Opens the phone dialer prefilled with the map card's phone number when the phone row is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2951893.MapCardActivity;

final class DialClickListener
	implements View.OnClickListener
{

	private MapCardLoader runner;

	DialClickListener(MapCardLoader mapCardLoader)
	{
		runner = mapCardLoader;
	}

	public final void onClick(View view)
	{
		// The number is read at click time, so it follows whatever card info the activity holds at
		// that moment.
		Uri uri = Uri.parse((new StringBuilder()).append("tel:").append(MapCardActivity.getCardInfo(runner.activity).phone).toString());
		// ACTION_DIAL only fills in the dialer; the user still has to place the call.
		Intent intent = new Intent("android.intent.action.DIAL", uri);
		runner.activity.startActivity(intent);
	}
}
