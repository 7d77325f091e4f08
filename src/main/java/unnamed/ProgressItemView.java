/*
 * Inflates a progress row and exposes its loading indicator and message text as public fields that
 * callers set directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;

public final class ProgressItemView extends LinearLayout
{

	public View loadingView;
	public TextView messageView;

	public ProgressItemView(BaseActivity baseActivity, Context context)
	{
		super(context);
		inflate(context, R.layout.progress_item, this);
		loadingView = findViewById(R.id.progress_loading);
		messageView = (TextView)findViewById(R.id.progress_message);
	}
}
