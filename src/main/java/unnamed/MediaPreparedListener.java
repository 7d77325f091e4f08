package unnamed;

import android.media.MediaPlayer;

import cn.zhui.client2951893.MediaPlayerActivity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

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
		MediaPlayerActivity.getLoadingView(activity).setVisibility(8);
		MediaPlayerActivity.getControlLayout(activity).setVisibility(0);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		mediaPlayer.start();
		ScheduledExecutorService scheduler = MediaPlayerActivity.getScheduler(activity);
		MediaTimerTask timerTask = new MediaTimerTask(this);
		TimeUnit unit = TimeUnit.MILLISECONDS;
		scheduler.scheduleAtFixedRate(timerTask, 1000L, 1000L, unit);
	}
}
