/*
 * Inflates the map card layout and hands each child view to the activity through static setters.
 * It then asks the activity to load the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.MapCardActivity;

public final class MapCardLayout extends LinearLayout
{

	public MapCardLayout(MapCardActivity mapCardActivity, Context context)
	{
		super(context);
		inflate(context, R.layout.mapcard, this);
		// MapCardLoader later reads these same views back through the matching getters to fill
		// them in.
		MapCardActivity.setImageView(mapCardActivity, (ImageView)findViewById(R.id.mapcard_image));
		MapCardActivity.setTitleView(mapCardActivity, (TextView)findViewById(R.id.mapcard_title));
		MapCardActivity.setAddressView(mapCardActivity, (TextView)findViewById(R.id.mapcard_address));
		MapCardActivity.setDescriptionView(mapCardActivity, (TextView)findViewById(R.id.mapcard_description));
		MapCardActivity.setPhoneView(mapCardActivity, (TextView)findViewById(R.id.mapcard_phone));
		MapCardActivity.setPhoneLayout(mapCardActivity, (RelativeLayout)findViewById(R.id.mapcard_phone_row));
		// Called last, after every view has been handed to the activity.
		MapCardActivity.loadCard(mapCardActivity);
	}
}
