/*
 * Web view client for the image viewer that reports load errors as a long toast and otherwise
 * keeps the default WebViewClient behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2951893.ImageViewerActivity;
import cn.zhui.client2951893.R;

public final class ImageViewerWebClient extends WebViewClient
{
	// -----------------------------------------------------------------------
	//       Parent activity
	// -----------------------------------------------------------------------

	private ImageViewerActivity activity;

	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------

	public ImageViewerWebClient(ImageViewerActivity activity)
	{
		super();

		this.activity = activity;
	}

	// -----------------------------------------------------------------------
	//       Override onReceivedError(): Allow the client handle load error
	// -----------------------------------------------------------------------

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// The toast text is the imagefetchfailed string, a colon and the description from the web
		// view. The error code and failing URL are not shown.
		Toast
			.makeText
			(
				this.activity,
				this.activity.getString(R.string.imagefetchfailed) + ": " + description,
				Toast.LENGTH_LONG
			)
			.show();
	}

	public final void onPageFinished(WebView view, String url)
	{
		// Only defers to the base class and adds nothing of its own.
		super.onPageFinished(view, url);
	}
}
