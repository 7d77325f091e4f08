package unnamed;

import cn.zhui.client2951893.MediaPlayerActivity;

/**
 * Runs repeatedly to mirror playback into the activity's time label ("elapsed / total") and
 * progress bar, and only while the player reports isPlaying(). The position is held as a float so
 * the ratio is computed in floating point: 30000 ms of 120000 ms with a bar max of 100 gives 25.
 */
final class PlaybackProgressTask implements Runnable
{
	// -----------------------------------------------------------------------
	//       Owning timer task
	// -----------------------------------------------------------------------
	
	private MediaTimerTask timerTask;
	
	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------
	
	PlaybackProgressTask(MediaTimerTask task)
	{
		this.timerTask = task;
	}
	
	// -----------------------------------------------------------------------
	//       Override Runnable.run() to define task procedures
	// -----------------------------------------------------------------------
	
	public final void run()
	{
		// If media player is in playing state
		if (MediaPlayerActivity.getMediaPlayer(this.timerTask.listener.activity).isPlaying())
		{
			// Obtain current media playback progress
			float current = MediaPlayerActivity.getMediaPlayer(this.timerTask.listener.activity).getCurrentPosition();
			// Obtain the total milliseconds the media has
			int total = MediaPlayerActivity.getMediaPlayer(this.timerTask.listener.activity).getDuration();
			
			// Update the playback progress (time) text
			MediaPlayerActivity.getTimeView(this.timerTask.listener.activity).setText
			(
				MediaPlayerActivity.formatTime((int)current)
				+
				" / "
				+
				MediaPlayerActivity.formatTime(total)
			);
			
			// Update the progress bar based on the proportion of current
			// progress to the total
			MediaPlayerActivity.getProgressBar(this.timerTask.listener.activity).setProgress
			(
				(int)(current / total * MediaPlayerActivity.getProgressBar(this.timerTask.listener.activity).getMax())
			);
		}
	}
}
