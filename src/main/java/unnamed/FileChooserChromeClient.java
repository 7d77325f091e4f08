/*
 * Extends MyWebChromeClient, wrapping a given WebChromeClient, to answer the web view's
 * file-picker requests and JavaScript alerts for the HtmlModeActivity reached through the holder.
 * Each openFileChooser variant stores the page's ValueCallback on the activity. It then starts a
 * system chooser for openable content with request code 1, so the activity's result handling can
 * hand the picked file to that stored callback. Alerts appear as a native dialog that cannot be
 * cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2951893.HtmlModeActivity;
import cn.zhui.client2951893.MyWebChromeClient;
import cn.zhui.client2951893.R;

final class FileChooserChromeClient extends MyWebChromeClient
{
	// -----------------------------------------------------------------------
	// Constructor method
	// -----------------------------------------------------------------------
		
	FileChooserChromeClient(HtmlModeHolder holder, WebChromeClient client)
	{
		super(client);
		
		this.holder = holder;
	}
	
	// -----------------------------------------------------------------------
	// Fields
	// -----------------------------------------------------------------------
	
	private HtmlModeHolder holder;
	
	// -----------------------------------------------------------------------
	// Implement open file chooser (accept type and capture)
	// -----------------------------------------------------------------------
	
	public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
	{
		// Install the callback function
		HtmlModeActivity.setFileCallback(this.holder.parent.activity, callback);
		
		// Prepare intent
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// This variant ignores acceptType and capture and offers images only.
		i.setType("image/*");
			
		holder.parent.activity.startActivityForResult(Intent.createChooser(i, holder.parent.activity.getString(R.string.filechooser)), 1);
	}
	
	// -----------------------------------------------------------------------
	// Implement open file chooser (accept type)
	// -----------------------------------------------------------------------
	
	public final void openFileChooser(ValueCallback callback, String acceptType)
	{
		// Install the callback function
		HtmlModeActivity.setFileCallback(this.holder.parent.activity, callback);
		
		// Prepare intent
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// acceptType is not consulted here either; only images are offered.
		i.setType("image/*");
			
		holder.parent.activity.startActivityForResult(Intent.createChooser(i, holder.parent.activity.getString(R.string.filechooser)), 1);
	}
		
	// -----------------------------------------------------------------------
	// Implement open file chooser (callback only)
	// -----------------------------------------------------------------------
	
	public final void openFileChooser(ValueCallback callback)
	{
		// If a previously created callback function already exists,
		// don't handle this request because its handling isn't completed.
		if (HtmlModeActivity.getFileCallback(this.holder.parent.activity) != null)
		{
			// Only this one-argument variant returns early while a callback is still stored. A
			// second request made before the first result arrives is dropped.
			return;
		}
			
		// Install the callback function
		HtmlModeActivity.setFileCallback(holder.parent.activity, callback);
			
		// Prepare intent
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// Unlike the other two variants, any MIME type may be picked here.
		i.setType("*/*");
			
		// The chooser is titled with the fileselect string instead of filechooser.
		holder.parent.activity.startActivityForResult(Intent.createChooser(i, holder.parent.activity.getString(R.string.fileselect)), 1);
	}
	
	// If an alerting message arrives, display it
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder b
			= new AlertDialog.Builder(this.holder.parent.activity)
				.setTitle(R.string.alerting)
				.setMessage(message)
				.setNegativeButton(R.string.ok, new DialogOkListener(this));
		
		// The dialog can be closed only with its OK button, which DialogOkListener handles.
		b.setCancelable(false);
		
		b.create();
		b.show();
		
		// The JsResult is cancelled at once rather than when the dialog closes. Returning true
		// tells the web view the alert was handled, so it shows none of its own.
		result.cancel();
        
        return true;
	}
}
