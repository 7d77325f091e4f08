/*
 * Chrome client for the image viewer's web view that forwards page-load progress to the activity's
 * window progress bar. The web view reports 0 to 100, while Activity.setProgress takes 0 to 10000,
 * so the value is multiplied by 100. For example, 45 percent becomes 4500 and 100 becomes 10000,
 * the end of the bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2951893.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
	// -----------------------------------------------------------------------
	//       Parent activity
	// -----------------------------------------------------------------------

	private ImageViewerActivity activity;

	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------

	public ImageViewerChromeClient(ImageViewerActivity activity)
	{
		super();

		this.activity = activity;
	}

	// -----------------------------------------------------------------------
	//       Override onProgressChanged(): Show progress bar
	// -----------------------------------------------------------------------

	public final void onProgressChanged(WebView view, int newProgress)
	{
		// Update the progress bar
		this.activity.setProgress(newProgress * 100);
	}
}
