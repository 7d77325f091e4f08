package unnamed;

import android.os.Handler;

import cn.zhui.client2951893.MediaPlayerActivity;

/**
 * Runs on the scheduler thread and posts a progress update to the activity's handler, so the
 * update itself runs where the handler's looper runs.
 */
final class MediaTimerTask
	implements Runnable
{

	final MediaPreparedListener listener;

	MediaTimerTask(MediaPreparedListener mediaPreparedListener)
	{
		listener = mediaPreparedListener;
	}

	public final void run()
	{
		Handler handler = MediaPlayerActivity.getHandler(listener.activity);
		// A new update runnable is created for each tick.
		PlaybackProgressTask progressTask = new PlaybackProgressTask(this);
		handler.post(progressTask);
	}
}
