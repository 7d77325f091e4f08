/*
 * When the media player is ready, swaps the loading view for the controls, sets the title and
 * starts playback. It then schedules a repeating task on the activity's scheduler that updates
 * playback progress once per second.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.zhui.client2951893.MediaPlayerActivity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import android.view.View;

public final class MediaPreparedListener
	implements MediaPlayer.OnPreparedListener
{

	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity mediaPlayerActivity)
	{
		activity = mediaPlayerActivity;
	}

	public final void onPrepared(MediaPlayer mediaPlayer)
	{
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getControlLayout(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		mediaPlayer.start();
		ScheduledExecutorService scheduler = MediaPlayerActivity.getScheduler(activity);
		MediaTimerTask timerTask = new MediaTimerTask(this);
		TimeUnit unit = TimeUnit.MILLISECONDS;
		// The first tick comes after 1 s and then one every 1 s. Each call to onPrepared schedules
		// another repeating task on the same scheduler.
		scheduler.scheduleAtFixedRate(timerTask, 1000L, 1000L, unit);
	}
}
