package unnamed;

import cn.zhui.client2951893.PhoneGap;

/**
 * PhoneGap's start, off the UI thread: the app's splash settings, the splash (waiting for its
 * image), its delay, and once it is gone the plugin and the start page.
 */
public final class SplashHolder implements Runnable {
	final PhoneGap gap;

	public SplashHolder(PhoneGap gap) {
		this.gap = gap;
	}

	public final void run() {
		try {
			try {
				this.gap.splash = ApiClient.getMainInfo(this.gap).settings;
				this.gap.splash.imageUrl = ApiClient.getImageUrl(this.gap, this.gap.splash.imageUrl, 0, 0);
			} catch (Exception e) {
				ApiClient.debug("PhoneGap", String.valueOf(e));
			}
			this.gap.handler.post(new SplashLayoutTask(this));
			if (this.gap.splash.mode == 0 || this.gap.splash.mode == 1) {
				PhoneGap.iconLatch().await();
			}
			this.gap.handler.post(new SplashDelayRunnable(this));
			PhoneGap.splashLatch().await();
			this.gap.handler.post(new PluginRegisterRunnable(this));
			this.gap.handler.post(new LoadIntentUrlRunnable(this));
		} catch (InterruptedException e) {
			ApiClient.debug("PhoneGap", String.valueOf(e));
		}
	}
}
