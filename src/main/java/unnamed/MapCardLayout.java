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
		inflate(context, 0x7f030040, this);
		MapCardActivity.setImageView(mapCardActivity, (ImageView)findViewById(0x7f0a0116));
		MapCardActivity.setTitleView(mapCardActivity, (TextView)findViewById(0x7f0a00d0));
		MapCardActivity.setAddressView(mapCardActivity, (TextView)findViewById(0x7f0a011b));
		MapCardActivity.setDescriptionView(mapCardActivity, (TextView)findViewById(0x7f0a0119));
		MapCardActivity.setPhoneView(mapCardActivity, (TextView)findViewById(0x7f0a011f));
		MapCardActivity.setPhoneLayout(mapCardActivity, (RelativeLayout)findViewById(0x7f0a011d));
		MapCardActivity.loadCard(mapCardActivity);
	}
}
