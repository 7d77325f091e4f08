/*
 * Plays one media item. onCreate wires the play, seek and close listeners and the prepared
 * listener to this screen, sets the source from the ActionItem extra and starts an asynchronous
 * prepare; a failure there is logged, shows a toast and ends the screen. The static getters expose
 * the player, views, scheduler and handler to code that holds the screen, and onDestroy cancels
 * scheduled work before it releases the player.
 */
package cn.zhui.client2951893;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.UrlBuilder;

/**
 * Plays the media at the action item's pageUrl: loading shows until it is ready, then the
 * controls, with the time played and a bar that seeks.
 */
public class MediaPlayerActivity extends Activity {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * A single thread; shutdownNow in onDestroy cancels its scheduled tasks.
	 */
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	/**
	 * Made with the activity on the main thread, so its posts run where the views may be changed.
	 */
	private final Handler handler = new Handler();
	private ImageView playButton;
	private View loadingView;
	private View controlLayout;
	private TextView titleView;
	private TextView timeView;
	private SeekBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		playButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		controlLayout = findViewById(R.id.media_controls);
		titleView = (TextView) findViewById(R.id.media_title);
		timeView = (TextView) findViewById(R.id.media_time);
		progressBar = (SeekBar) findViewById(R.id.media_progress);
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		try {
			// A pageUrl that starts with http, including https, is used as is; a relative one such
			// as /media/a.mp3 is passed to UrlBuilder.baseUrl.
			mediaPlayer.setDataSource(item.pageUrl.startsWith("http") ? item.pageUrl : UrlBuilder.baseUrl(this, item.pageUrl));
			// Returns at once; the prepared listener is called later, when the source is ready.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			ApiClient.debug("MediaPlayer", item.pageUrl + ": " + e);
			Toast.makeText(this, R.string.default_error_message, Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The scheduler stops first, so no new scheduled run starts after the player below is
		// released.
		scheduler.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	/** Milliseconds as "mm:ss". */
	public static String formatTime(int ms) {
		// Whole seconds, truncated: 125400 ms gives 125 s and 02:05; minutes are not capped, so
		// 3725000 ms gives 62:05.
		int seconds = ms / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity a) {
		return a.mediaPlayer;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static View getControlLayout(MediaPlayerActivity a) {
		return a.controlLayout;
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.titleView;
	}

	public static TextView getTimeView(MediaPlayerActivity a) {
		return a.timeView;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity a) {
		return a.progressBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}
}
