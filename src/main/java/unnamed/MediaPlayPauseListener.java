/*
 * Toggles playback when the play button is clicked. The icon switches to show the action that the
 * next click will perform.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.zhui.client2951893.MediaPlayerActivity;

public final class MediaPlayPauseListener
	implements View.OnClickListener
{

	private MediaPlayerActivity activity;

	public MediaPlayPauseListener(MediaPlayerActivity mediaPlayerActivity)
	{
		activity = mediaPlayerActivity;
	}

	public final void onClick(View view)
	{
		// The decision comes from the player's current state, not from any stored flag, so the
		// icon and the player stay in step.
		if(MediaPlayerActivity.getMediaPlayer(activity).isPlaying())
		{
			ImageView playButton = MediaPlayerActivity.getPlayButton(activity);
			playButton.setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getMediaPlayer(activity).pause();
		} else
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
			MediaPlayerActivity.getMediaPlayer(activity).start();
		}
	}
}
