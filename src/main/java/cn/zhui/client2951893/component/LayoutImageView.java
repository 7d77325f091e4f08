package cn.zhui.client2951893.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2951893.BaseActivity;
import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.ImageItem;

/** A row's picture strip (shell of the image area's view): the pictures side by side. */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List<ImageItem> list) {
		removeAllViews();
		int size = DensityUtils.dipToPx(activity, 60);
		for (ImageItem item : list) {
			ImageView image = new ImageView(activity);
			addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.url, size), image, size, size, null, 0);
		}
	}
}
