/*
 * Finishes the media player activity when the close control is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.MediaPlayerActivity;

public final class MediaCloseListener
	implements View.OnClickListener
{

	private MediaPlayerActivity activity;

	public MediaCloseListener(MediaPlayerActivity mediaPlayerActivity)
	{
		activity = mediaPlayerActivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}
}
