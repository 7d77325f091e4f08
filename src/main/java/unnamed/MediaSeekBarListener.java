/*
 * Seeks the media player when the user drags the seek bar, turning the bar's position into a
 * position in the media.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import cn.zhui.client2951893.MediaPlayerActivity;

public final class MediaSeekBarListener
	implements SeekBar.OnSeekBarChangeListener
{

	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity mediaPlayerActivity)
	{
		activity = mediaPlayerActivity;
	}

	public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser)
	{
		// Changes made in code are ignored, so progress updates from playback do not cause seeks.
		if(fromUser)
		{
			MediaPlayer mediaPlayer = MediaPlayerActivity.getMediaPlayer(activity);
			double progress = (double)i * 1.0D;
			double max = seekBar.getMax();
			double ratio = progress / max;
			double duration = MediaPlayerActivity.getMediaPlayer(activity).getDuration();
			// The position is the duration scaled by the fraction of the bar: progress 25 of max
			// 100 with a duration of 200000 ms seeks to 50000 ms.
			int position = (int)(ratio * duration);
			mediaPlayer.seekTo(position);
			seekBar.setProgress(i);
		}
	}

	public final void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	public final void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
