/*
 * Caches the left and right cell views of one ProductGridAdapter row in the row's tag. The adapter
 * fills every field, and the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

public final class GridViewHolder {
    LinearLayout leftLayout;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftPrice;

    LinearLayout rightLayout;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightPrice;

    GridViewHolder(WeShopPersonalCenterView view)
    {
    }
}
