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
		inflate(context, 0x7f0300a1, this);
		loadingView = findViewById(0x7f0a02b0);
		messageView = (TextView)findViewById(0x7f0a02af);
	}
}
