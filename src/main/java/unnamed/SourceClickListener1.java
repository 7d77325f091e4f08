/*
 * Starts the held intent on click with SourceID set to the sourceId of the second ImageItem in
 * sources, which then needs at least two entries; the image view argument isn't kept.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.LayoutImageView;

import java.util.List;

public final class SourceClickListener1
implements View.OnClickListener
{
	private BaseActivity activity;
	private Intent intent;
	private List sources;

	public SourceClickListener1(LayoutImageView layoutImageView, Intent intent, List sources, BaseActivity activity)
	{
		this.intent = intent;
		this.sources = sources;
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		this.intent.putExtra("SourceID", ((ImageItem)this.sources.get(1)).sourceId);
		this.activity.startActivity(this.intent);
	}
}
