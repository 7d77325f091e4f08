/*
 * Inflates the frame image module layout into this LinearLayout and exposes its FrameImageView as
 * frame; the page layout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.FrameImageView;
import cn.zhui.client2951893.component.ModulePageLayout;

public final class FrameImageModuleView extends LinearLayout
{
	public FrameImageView frame;

	public FrameImageModuleView(ModulePageLayout pageLayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_frame_image, this);
		this.frame = ((FrameImageView)findViewById(R.id.frame));
	}
}
